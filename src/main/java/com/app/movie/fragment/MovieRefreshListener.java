package com.app.movie.fragment;

import com.app.bbrjk.databinding.FragmentMovieBinding;

import listener.OnLoadMoreListener;
import listener.OnRefreshListener;
import refresh.RefreshEvent;

public final class MovieRefreshListener implements OnLoadMoreListener, OnRefreshListener {
    public final MovieFragment fragment;
    public final FragmentMovieBinding binding;
    public MovieRefreshListener(MovieFragment fragment, FragmentMovieBinding binding) {
        this.fragment = fragment;
        this.binding = binding;
    }

    @Override
    public void onRefresh(RefreshEvent refreshEvent) {
        MovieFragment.requestFirstPage(fragment, binding, refreshEvent);
    }

    @Override
    public void onLoadMore(RefreshEvent refreshEvent) {
        MovieFragment.requestNextPage(fragment, binding, refreshEvent);
    }
}
