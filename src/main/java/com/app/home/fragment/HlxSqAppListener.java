/*
 * Forwards SmartRefreshLayout pull-to-refresh and load-more events to HlxSqAppFragment's static
 * callRefreshData and callLoadMoreData methods, passing the fragment, its binding and the layout
 * that fired the event.
 */
package com.app.home.fragment;

import com.app.bbrjk.databinding.FragmentMusicTwoBinding;

import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

public final class HlxSqAppListener implements OnRefreshListener, OnLoadMoreListener {
    public final HlxSqAppFragment fragment;
    public final FragmentMusicTwoBinding binding;

    public HlxSqAppListener(HlxSqAppFragment fragment, FragmentMusicTwoBinding binding) {
        this.fragment = fragment;
        this.binding = binding;
    }

    @Override
    public void onRefresh(RefreshLayout event) {
        // The RefreshLayout is passed through so the fragment can use the layout that fired the
        // event.
        HlxSqAppFragment.callRefreshData(fragment, binding, event);
    }

    @Override
    public void onLoadMore(RefreshLayout event) {
        HlxSqAppFragment.callLoadMoreData(fragment, binding, event);
    }
}
