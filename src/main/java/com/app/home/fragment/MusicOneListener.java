/*
 * Forwards SmartRefreshLayout refresh and load-more events to MusicOneFragment's static refresh
 * and loadMore methods, passing the fragment, its binding and the layout that fired the event.
 */
package com.app.home.fragment;

import com.app.bbrjk.databinding.FragmentMusicOneBinding;

import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

public final class MusicOneListener implements OnRefreshListener, OnLoadMoreListener {
    public final MusicOneFragment fragment;
    public final FragmentMusicOneBinding binding;

    public MusicOneListener(MusicOneFragment fragment, FragmentMusicOneBinding binding) {
        this.fragment = fragment;
        this.binding = binding;
    }

    @Override
    public void onRefresh(RefreshLayout event) {
        // Passes the layout that fired the event along with the fragment and its binding.
        MusicOneFragment.refresh(fragment, binding, event);
    }

    @Override
    public void onLoadMore(RefreshLayout event) {
        MusicOneFragment.loadMore(fragment, binding, event);
    }
}
