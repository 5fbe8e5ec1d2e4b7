/*
 * Turns a click into a call on one of three static AppDetailsActivity handlers, chosen by the
 * index fixed at construction, so one class can serve share, back and options buttons.
 */
package com.app.video;

import android.view.View;

public final class AppDetailsClickListener implements View.OnClickListener {
    public final int index;
    public final AppDetailsActivity activity;

    public AppDetailsClickListener(AppDetailsActivity appDetailsActivity, int i) {
        this.index = i;
        this.activity = appDetailsActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (index) {
            case 0:
                AppDetailsActivity.onShareClick(activity, view);
                return;
            case 1:
                AppDetailsActivity.onBackClick(activity, view);
                return;
            // Any index other than 0 or 1, negatives included, goes to the options handler.
            default:
                AppDetailsActivity.onOptionsClick(activity, view);
                return;
        }
    }
}
