/*
 * Routes a click on the browser screen to one of the activity's static handlers, chosen by a
 * selector fixed when the listener is built.
 */
package com.app.video;

import android.view.View;

/**
 * Two-way dispatch: selector 0 calls performCloseActivity, and every other value calls performHideTip.
 */
public final class VideoParseBrowserClickListener implements View.OnClickListener {
    public final int selector;
    public final VideoParseBrowserActivity activity;

    /**
     * The same class serves both buttons, so each view gets its own instance with its own
     * selector.
     */
    public VideoParseBrowserClickListener(VideoParseBrowserActivity activity, int i) {
        this.selector = i;
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        switch (selector) {
            case 0:
                VideoParseBrowserActivity.performCloseActivity(activity, v);
                return;
            default:
                VideoParseBrowserActivity.performHideTip(activity, v);
                return;
        }
    }
}
