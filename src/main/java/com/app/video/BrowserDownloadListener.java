/*
 * For kind 2, passes a WebView download request with all its arguments to
 * BrowserDownActivity.downloadFile.
 */
package com.app.video;

import android.webkit.DownloadListener;

public final class BrowserDownloadListener implements DownloadListener {
    public final Object activity;
    public final int kind;

    public BrowserDownloadListener(Object activity, int i) {
        this.activity = activity;
        this.kind = i;
    }

    @Override
    public final void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        // activity is cast only in case 2; with any other kind the download is ignored.
        switch (kind) {
            case 2:
                ((BrowserDownActivity) activity).downloadFile(url, userAgent, contentDisposition, mimetype, contentLength);
                return;
        }
    }
}
