/*
 * Keeps the browser toolbar in step with the loaded page: whenever the web view reports a page
 * title, the toolbar shows that title, with the web view's current URL as subtitle.
 */
package com.app.video;

import android.webkit.WebView;

import com.app.bbrjk.databinding.ActivityVideoParseBrowserBinding;
import com.just.agentweb.WebChromeClient;

public final class VideoParseBrowserChromeClient extends WebChromeClient {
    public final VideoParseBrowserActivity activity;

    public VideoParseBrowserChromeClient(VideoParseBrowserActivity activity) {
        this.activity = activity;
    }

    @Override // com.just.agentweb.WebChromeClient
    public final void onReceivedTitle(WebView view, String title) {
        // Superclass handling runs first, then the toolbar is updated.
        super.onReceivedTitle(view, title);
        ((ActivityVideoParseBrowserBinding) this.activity.binding).toolbar.setTitle(title);
        ((ActivityVideoParseBrowserBinding) this.activity.binding).toolbar.setSubtitle(VideoParseBrowserActivity.getAgentWeb(this.activity).getWebCreator().getWebView().getUrl());
    }
}
