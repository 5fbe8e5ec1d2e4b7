package com.app.home.fragment;

import com.app.bbrjk.databinding.FragmentMusicOneBinding;

import com.app.home.fragment.GameDataListener;
import com.app.home.fragment.HlxDataListener;
import refresh.RefreshEvent;

/**
 * Passes the refresh and load-more events to MusicOneFragment's static helpers, with the fragment
 * and binding given at construction.
 */
public final class MusicOneListener implements GameDataListener, HlxDataListener {
    public final MusicOneFragment fragment;
    public final FragmentMusicOneBinding binding;

    public MusicOneListener(MusicOneFragment fragment, FragmentMusicOneBinding binding) {
        this.fragment = fragment;
        this.binding = binding;
    }

    @Override
    public void onRefresh(RefreshEvent event) {
        MusicOneFragment.refresh(fragment, binding, event);
    }

    @Override
    public void onLoadMore(RefreshEvent event) {
        MusicOneFragment.loadMore(fragment, binding, event);
    }
}
