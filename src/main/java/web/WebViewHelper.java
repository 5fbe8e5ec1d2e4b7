/*
 * Loads pages in an off-screen WebView with JavaScript enabled and, each time a page finishes,
 * passes its rendered HTML to the registered callback. evaluateJavascript returns the outerHTML as
 * a JSON string literal, which Gson turns back into plain text. The callback's boolean result is
 * ignored, and pages that finish before setHtmlCallback is called are dropped.
 */
package web;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.google.gson.Gson;

public class WebViewHelper {

    public interface HtmlCallback {
        boolean onHtml(String html);
    }

    private final WebView webView;
    private HtmlCallback htmlCallback;

    @SuppressLint("SetJavaScriptEnabled")
    public WebViewHelper(Activity activity) {
        webView = new WebView(activity);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                view.evaluateJavascript("document.documentElement.outerHTML", value -> {
                    if (htmlCallback != null) {
                        htmlCallback.onHtml(new Gson().fromJson(value, String.class));
                    }
                });
            }
        });
    }

    public void loadUrl(String url) {
        webView.loadUrl(url);
    }

    public void setHtmlCallback(HtmlCallback callback) {
        htmlCallback = callback;
    }
}
