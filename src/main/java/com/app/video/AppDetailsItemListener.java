/*
 * Adapts the ActionListener item callback to AppDetailsActivity. Index 0 goes to the related-item
 * handler and any other value goes to the banner handler. The item object is cast to HashMap
 * first, so a non-map item throws ClassCastException.
 */
package com.app.video;

import android.view.View;

import com.app.bbrjk.base.ActionListener;

import java.util.HashMap;

public final class AppDetailsItemListener implements ActionListener {
    public final int index;
    public final AppDetailsActivity activity;

    public AppDetailsItemListener(AppDetailsActivity appDetailsActivity, int i) {
        this.index = i;
        this.activity = appDetailsActivity;
    }

    @Override
    public final void onItemClick(View view, int i, Object obj) {
        switch (index) {
            case 0:
                AppDetailsActivity.onRelatedItemClick(activity, view, (HashMap) obj, i);
                return;
            default:
                AppDetailsActivity.onBannerItemClick(activity, view, (HashMap) obj, i);
                return;
        }
    }
}
