/*
 * Base for HTTP callbacks. Subclasses must turn an HttpResponse into a result object, and may
 * override the success, error and failure hooks, which do nothing by default.
 */
package callback;

import java.io.IOException;

import http.HttpResponse;

public abstract class HttpCallback {

    public abstract Object parseResponse(HttpResponse response) throws IOException;

    public void onSuccess(Object result) {
    }

    public void onError(Exception exception) {
    }

    /**
     * Failures go to onError unless a subclass overrides onFailure.
     */
    public void onFailure(Exception exception) {
        onError(exception);
    }
}
