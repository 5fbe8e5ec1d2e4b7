/*
 * Sends SmartRefreshLayout's pull-to-refresh and load-more gestures to LanzouFolderActivity's
 * static loaders, passing the layout on. One instance can be registered for both, since it
 * implements both listeners.
 */
package com.app.video;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public final class RefreshListener implements OnRefreshListener, OnLoadMoreListener {
    public final LanzouFolderActivity activity;

    /**
     * Holds the activity strongly for as long as the layout keeps this listener.
     */
    public RefreshListener(LanzouFolderActivity lanzouFolderActivity) {
        this.activity = lanzouFolderActivity;
    }

    @Override
    public final void onRefresh(RefreshLayout refreshLayout) {
        LanzouFolderActivity.loadFolder(activity, refreshLayout);
    }

    @Override
    public final void onLoadMore(RefreshLayout refreshLayout) {
        LanzouFolderActivity.loadNextPage(activity, refreshLayout);
    }
}
