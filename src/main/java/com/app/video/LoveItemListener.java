/*
 * One LoveActivity listener serving two events. Pull-to-refresh always reloads through
 * refreshData, whatever kind is. For item taps, kind 1 opens app details and any other kind shows
 * item options.
 */
package com.app.video;

import android.view.View;

import com.app.bbrjk.base.ActionListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.HashMap;

public final class LoveItemListener implements OnRefreshListener, ActionListener {
    public final LoveActivity activity;
    public final int kind;

    public LoveItemListener(LoveActivity loveActivity, int i) {
        this.activity = loveActivity;
        this.kind = i;
    }

    @Override
    public final void onRefresh(RefreshLayout refreshLayout) {
        LoveActivity.refreshData(activity, refreshLayout);
    }

    @Override
    public final void onItemClick(View view, int position, Object data) {
        // Item data must be a HashMap, or the cast throws before either handler runs.
        switch (kind) {
            case 1:
                LoveActivity.openAppDetails(activity, view, (HashMap) data, position);
                return;
            default:
                LoveActivity.showItemOptions(activity, view, (HashMap) data, position);
                return;
        }
    }
}
