/*
 * Hands a finished OkHttp response and its body to parsers, with a static helper that reads one
 * header by name and returns null when that header is absent. The body is readable only until
 * HttpRequest closes the response after parsing.
 */
package http;

import okhttp3.Response;
import okhttp3.ResponseBody;

public class HttpResponse {

    public final Response response;
    public final ResponseBody body;

    public HttpResponse(Response response) {
        this.response = response;
        this.body = response.body();
    }

    public static String header(String name, HttpResponse response) {
        return response.response.header(name);
    }
}
