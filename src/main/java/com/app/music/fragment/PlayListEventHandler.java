package com.app.music.fragment;

import com.app.bbrjk.databinding.FragmentPlaylistBinding;

import listener.ActionListener;
import listener.RefreshEvent;
import refresh.RefreshView;

/**
 * Forwards pull-to-refresh and load-more events to PlayListFragment's static helpers, passing
 * along the binding captured at construction.
 */
public final class PlayListEventHandler implements RefreshEvent, ActionListener {

    public final PlayListFragment fragment;
    public final FragmentPlaylistBinding binding;

    public PlayListEventHandler(final PlayListFragment fragment, final FragmentPlaylistBinding binding) {
        this.fragment = fragment;
        this.binding = binding;
    }

    @Override
    public void onRefresh(RefreshView refreshLayout) {
        PlayListFragment.invokeRefreshLambda(fragment, binding, refreshLayout);
    }

    @Override
    public void onLoadMore(RefreshView refreshLayout) {
        PlayListFragment.invokeLoadMoreLambda(fragment, binding, refreshLayout);
    }
}
