/*
 * Passes the refresh layout's pull-to-refresh and load-more events on to GameFragment. Refresh
 * resets and reloads, and load-more fetches the next page. Both calls get the fragment and binding
 * captured at construction, plus the RefreshLayout that fired the event.
 */
package com.app.home.fragment;

import com.app.bbrjk.databinding.FragmentMovieBinding;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

public final class GameFragmentCallback implements OnRefreshListener, OnLoadMoreListener {
    public final GameFragment fragment;
    public final FragmentMovieBinding binding;

    public GameFragmentCallback(GameFragment fragment, FragmentMovieBinding binding) {
        this.fragment = fragment;
        this.binding = binding;
    }

    @Override
    public void onLoadMore(RefreshLayout event) {
        GameFragment.runLoadNextPage(fragment, binding, event);
    }

    @Override
    public void onRefresh(RefreshLayout event) {
        GameFragment.runResetAndReload(fragment, binding, event);
    }
}
