/*
 * WebView client for the sniffing page that passes each resource URL the page loads to a
 * background check.
 */
package com.app.home.fragment;

import android.webkit.WebView;

import com.just.agentweb.WebViewClient;

/**
 * Web client of the sniffing page: every resource the page loads is checked off the main thread.
 */
public final class SniffWebClient extends WebViewClient {
    public final SniffWebFragment fragment;

    public SniffWebClient(SniffWebFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadResource(WebView view, String url) {
        super.onLoadResource(view, url);
        // Each URL gets its own thread running DataUpdateTask kind 6, so this WebView callback
        // returns at once.
        new Thread(new DataUpdateTask(6, this, url)).start();
    }
}
