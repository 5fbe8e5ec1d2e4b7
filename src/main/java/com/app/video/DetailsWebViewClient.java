/*
 * A WebViewClient that overrides nothing, so every callback keeps its default behaviour.
 */
package com.app.video;

import android.webkit.WebViewClient;

public final class DetailsWebViewClient extends WebViewClient {
}
