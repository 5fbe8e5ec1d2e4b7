package com.app.video;

import android.view.View;

/**
 * Two-way dispatch: selector 0 calls onAction0, and every other value calls onAction1.
 */
public final class VideoParseBrowserClickListener implements View.OnClickListener {
    public final int selector;
    public final VideoParseBrowserActivity activity;

    public VideoParseBrowserClickListener(VideoParseBrowserActivity activity, int i) {
        this.selector = i;
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        switch (selector) {
            case 0:
                VideoParseBrowserActivity.onAction0(activity, v);
                return;
            default:
                VideoParseBrowserActivity.onAction1(activity, v);
                return;
        }
    }
}
