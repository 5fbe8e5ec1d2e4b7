/*
 * Routes the pull-to-refresh and load-more gestures of a playlist page to PlayListFragment's
 * static loaders. It passes along the fragment, its binding and the RefreshLayout that fired, so
 * the loader can finish that gesture.
 */
package com.app.music.fragment;

import com.app.bbrjk.databinding.FragmentPlaylistBinding;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public final class PlayListEventHandler implements OnRefreshListener, OnLoadMoreListener {

    public final PlayListFragment fragment;
    public final FragmentPlaylistBinding binding;

    public PlayListEventHandler(final PlayListFragment fragment, final FragmentPlaylistBinding binding) {
        this.fragment = fragment;
        this.binding = binding;
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // A refresh reloads from the first page.
        PlayListFragment.loadFirstPage(fragment, binding, refreshLayout);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Load-more requests the next page.
        PlayListFragment.loadNextPage(fragment, binding, refreshLayout);
    }
}
