/*
 * Links HlxAppFragment's list, shown through a FragmentMusicTwoBinding, to a smart refresh layout.
 * Because it implements both listener interfaces, one instance can serve for both events. It keeps
 * no state beyond the fragment and binding, and it passes the firing RefreshLayout through to each
 * call.
 */
package com.app.home.fragment;

import com.app.bbrjk.databinding.FragmentMusicTwoBinding;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

/**
 * Forwards load-more events to runFetchMore and refresh events to runFetchFirstPage on HlxAppFragment,
 * always with the binding captured at construction.
 */
public final class HlxAppCallback implements OnRefreshListener, OnLoadMoreListener {
    public final HlxAppFragment fragment;
    public final FragmentMusicTwoBinding binding;

    public HlxAppCallback(HlxAppFragment fragment, FragmentMusicTwoBinding binding) {
        this.fragment = fragment;
        this.binding = binding;
    }

    @Override
    public void onLoadMore(RefreshLayout event) {
        HlxAppFragment.runFetchMore(fragment, binding, event);
    }

    @Override
    public void onRefresh(RefreshLayout event) {
        HlxAppFragment.runFetchFirstPage(fragment, binding, event);
    }
}
