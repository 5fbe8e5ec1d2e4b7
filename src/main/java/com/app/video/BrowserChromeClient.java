/*
 * WebChromeClient subclass with no overrides, so it keeps the library's behaviour.
 */
package com.app.video;

import com.just.agentweb.WebChromeClient;

public final class BrowserChromeClient extends WebChromeClient {
}
