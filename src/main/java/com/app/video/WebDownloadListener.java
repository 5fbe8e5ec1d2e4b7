/*
 * Forwards a WebView download request to a handler chosen by kind, and kind 0 passes every
 * download detail on to AppDetailsActivity.onDownloadStart.
 */
package com.app.video;

import android.webkit.DownloadListener;

public final class WebDownloadListener implements DownloadListener {
    public final Object activity;
    public final int kind;

    public WebDownloadListener(Object activity, int i) {
        this.activity = activity;
        this.kind = i;
    }

    @Override
    public final void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        // Any kind other than 0 does nothing with the download, and with kind 0 the activity must
        // be an AppDetailsActivity or the cast fails.
        switch (kind) {
            case 0:
                AppDetailsActivity.onDownloadStart((AppDetailsActivity) activity, url, userAgent, contentDisposition, mimetype, contentLength);
                return;
        }
    }
}
