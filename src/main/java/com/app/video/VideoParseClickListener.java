package com.app.video;

import android.view.View;

/**
 * One class serves several views, and the selector fixed at construction picks the handler. Any
 * value outside 0 to 3, including negatives, falls through to dispatchPasteClick.
 */
public final class VideoParseClickListener implements View.OnClickListener {
    public final int selector;
    public final VideoParseActivity activity;

    public VideoParseClickListener(VideoParseActivity activity, int i) {
        this.selector = i;
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        switch (selector) {
            case 0:
                VideoParseActivity.dispatchBackClick(activity, v);
                return;
            case 1:
                VideoParseActivity.dispatchFirstDrawerClick(activity, v);
                return;
            case 2:
                VideoParseActivity.dispatchSecondDrawerClick(activity, v);
                return;
            case 3:
                VideoParseActivity.dispatchParseClick(activity, v);
                return;
            default:
                VideoParseActivity.dispatchPasteClick(activity, v);
                return;
        }
    }
}
