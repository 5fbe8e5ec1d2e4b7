/*
 * Routes the swipe layout's two gestures to MovieFragment: pull-to-refresh reloads from the first
 * page and load-more fetches the next one, each going through the fragment's static forwarders
 * with the same binding. One instance can serve both roles, though MovieFragment registers a
 * separate instance for each.
 */
package com.app.movie.fragment;

import com.app.bbrjk.databinding.FragmentMovieBinding;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public final class MovieRefreshListener implements OnLoadMoreListener, OnRefreshListener {
    public final MovieFragment fragment;
    public final FragmentMovieBinding binding;
    public MovieRefreshListener(MovieFragment fragment, FragmentMovieBinding binding) {
        this.fragment = fragment;
        this.binding = binding;
    }

    @Override
    public void onRefresh(RefreshLayout refreshEvent) {
        MovieFragment.requestFirstPage(fragment, binding, refreshEvent);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshEvent) {
        MovieFragment.requestNextPage(fragment, binding, refreshEvent);
    }
}
