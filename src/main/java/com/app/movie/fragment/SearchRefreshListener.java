/*
 * Connects the search grid's pull-to-refresh layout to MovieSearchFragment. A refresh requests the
 * first page and a load-more requests the next, both through static methods given the fragment,
 * its binding and the layout.
 */
package com.app.movie.fragment;

import com.app.bbrjk.databinding.FragmentMovieBinding;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public final class SearchRefreshListener implements OnLoadMoreListener, OnRefreshListener {
    public final MovieSearchFragment fragment;
    public final FragmentMovieBinding binding;
    public SearchRefreshListener(MovieSearchFragment fragment, FragmentMovieBinding binding) {
        this.fragment = fragment;
        this.binding = binding;
    }

    @Override
    public void onRefresh(RefreshLayout refreshEvent) {
        MovieSearchFragment.requestFirstPage(fragment, binding, refreshEvent);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshEvent) {
        // The layout that fired the event is passed along with the binding.
        MovieSearchFragment.requestNextPage(fragment, binding, refreshEvent);
    }
}
