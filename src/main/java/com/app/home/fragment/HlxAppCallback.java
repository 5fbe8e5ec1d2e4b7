package com.app.home.fragment;

import com.app.bbrjk.databinding.FragmentMusicTwoBinding;

import callbacktypes.RefreshEvent;
import com.app.home.fragment.GameDataListener;
import com.app.home.fragment.HlxDataListener;

/**
 * Forwards load-more events to loadMore and reset events to loadFirstPage on HlxAppFragment,
 * always with the binding captured at construction.
 */
public final class HlxAppCallback implements GameDataListener, HlxDataListener {
    public final HlxAppFragment fragment;
    public final FragmentMusicTwoBinding binding;

    public HlxAppCallback(HlxAppFragment fragment, FragmentMusicTwoBinding binding) {
        this.fragment = fragment;
        this.binding = binding;
    }

    @Override
    public void onLoadMore(RefreshEvent event) {
        HlxAppFragment.loadMore(fragment, binding, event);
    }

    @Override
    public void onReset(RefreshEvent event) {
        HlxAppFragment.loadFirstPage(fragment, binding, event);
    }
}
