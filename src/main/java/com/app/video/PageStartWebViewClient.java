/*
 * WebViewClient for AgentWeb that only keeps the integer kind given at construction.
 */
package com.app.video;

import com.just.agentweb.WebViewClient;

public final class PageStartWebViewClient extends WebViewClient {
    public final int kind;

    public PageStartWebViewClient(int i) {
        this.kind = i;
    }
}
