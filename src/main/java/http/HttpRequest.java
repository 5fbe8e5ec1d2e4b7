/*
 * Wraps OkHttp. A request collects an address, headers and form parameters, and enqueue sends it
 * on a shared client and reports back on the main thread. With no parameters the request is a GET,
 * and any parameter turns it into a form POST. The callback's parseResponse runs on an OkHttp
 * worker thread, and exactly one of onSuccess or onFailure then runs on the main looper for each
 * enqueue. When the app.server system property is set, target rewrites every address to point at
 * that server.
 */
package http;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import callback.HttpCallback;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class HttpRequest {

    /** When this system property holds an address, every request goes there, keeping its path and query. */
    public static final String SERVER_PROPERTY = "app.server";

    /**
     * One client serves every request, so its connection pool and threads are shared.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient();
    /**
     * Posting through this Handler moves every callback result onto the main thread.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public String url;
    /**
     * These are HashMaps, so headers and parameters are sent in no fixed order, and a repeated
     * name keeps its last value.
     */
    public HashMap<String, String> headers = new HashMap<>();
    public HashMap<String, String> params = new HashMap<>();

    public HttpRequest() {
    }

    public HttpRequest(String url, Map<String, String> params, Map<String, String> headers) {
        this.url = url;
        if (params != null) {
            this.params.putAll(params);
        }
        if (headers != null) {
            this.headers.putAll(headers);
        }
    }

    public HttpRequest addHeader(String name, String value) {
        headers.put(name, value);
        return this;
    }

    public HttpRequest addParam(String name, String value) {
        params.put(name, value);
        return this;
    }

    /**
     * Returns the same object, because the OkHttp Request is only built inside enqueue.
     */
    public HttpRequest build() {
        return this;
    }

    public void enqueue(HttpCallback callback) {
        Request request;
        // A bad address makes Request.Builder.url throw, and that error is reported through
        // onFailure instead of reaching the caller.
        try {
            request = toRequest();
        } catch (RuntimeException e) {
            MAIN.post(() -> callback.onFailure(e));
            return;
        }
        CLIENT.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                MAIN.post(() -> callback.onFailure(e));
            }

            @Override
            public void onResponse(Call call, Response response) {
                // try-with-resources closes the response, and its body with it, once parseResponse
                // returns, so the parser must read the body fully before returning.
                try (Response r = response) {
                    // A non-2xx status becomes an IOException such as "HTTP 404", which goes to
                    // onFailure.
                    if (!r.isSuccessful()) {
                        throw new IOException("HTTP " + r.code());
                    }
                    Object result = callback.parseResponse(new HttpResponse(r));
                    MAIN.post(() -> callback.onSuccess(result));
                } catch (IOException | RuntimeException e) {
                    MAIN.post(() -> callback.onFailure(e));
                }
            }
        });
    }

    Request toRequest() {
        Request.Builder builder = new Request.Builder().url(target(url));
        for (Map.Entry<String, String> header : headers.entrySet()) {
            // header replaces any earlier value under the same name.
            builder.header(header.getKey(), header.getValue());
        }
        if (!params.isEmpty()) {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, String> param : params.entrySet()) {
                form.add(param.getKey(), param.getValue());
            }
            builder.post(form.build());
        }
        return builder.build();
    }

    /**
     * For example, a server value ending in one slash and a url with path /v/1 and query id=2 give
     * the server without its trailing slash followed by /v/1?id=2. A null or unparsable url falls
     * back to path "/" with no query.
     */
    static String target(String url) {
        String server = System.getProperty(SERVER_PROPERTY);
        if (server == null || server.isEmpty()) {
            return url;
        }
        HttpUrl parsed = url == null ? null : HttpUrl.parse(url);
        String path = parsed == null ? "/" : parsed.encodedPath();
        String query = parsed == null ? null : parsed.encodedQuery();
        return server.replaceAll("/+$", "") + path + (query == null ? "" : "?" + query);
    }
}
