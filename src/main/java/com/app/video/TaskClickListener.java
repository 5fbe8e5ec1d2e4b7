package com.app.video;

import android.view.View;

/**
 * Routes a click to a TaskActivity handler. Any selector other than 0 or 1, including negatives,
 * reaches performClearLocalFile.
 */
public final class TaskClickListener implements View.OnClickListener {
    public final int selector;
    public final TaskActivity activity;

    public TaskClickListener(TaskActivity activity, int i) {
        this.selector = i;
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        switch (selector) {
            case 0:
                TaskActivity.performGoBack(activity, v);
                return;
            case 1:
                TaskActivity.performOpenLink(activity, v);
                return;
            default:
                TaskActivity.performClearLocalFile(activity, v);
                return;
        }
    }
}
