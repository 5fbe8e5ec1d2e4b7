package com.app.home.fragment;

import com.app.bbrjk.databinding.FragmentMusicTwoBinding;

import com.app.home.fragment.GameDataListener;
import com.app.home.fragment.HlxDataListener;
import refresh.RefreshEvent;

/**
 * Forwards the refresh and load-more events to the fragment's static bridge helpers, along with
 * the fragment and binding given at construction.
 */
public final class HlxSqAppListener implements GameDataListener, HlxDataListener {
    public final HlxSqAppFragment fragment;
    public final FragmentMusicTwoBinding binding;

    public HlxSqAppListener(HlxSqAppFragment fragment, FragmentMusicTwoBinding binding) {
        this.fragment = fragment;
        this.binding = binding;
    }

    @Override
    public void onRefresh(RefreshEvent event) {
        HlxSqAppFragment.loadMoreBridge(fragment, binding, event);
    }

    @Override
    public void onLoadMore(RefreshEvent event) {
        HlxSqAppFragment.refreshBridge(fragment, binding, event);
    }
}
