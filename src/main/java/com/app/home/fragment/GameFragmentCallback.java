package com.app.home.fragment;

import com.app.bbrjk.databinding.FragmentMovieBinding;

import callbacktypes.RefreshEvent;
import com.app.home.fragment.GameDataListener;
import com.app.home.fragment.HlxDataListener;

/**
 * Routes refresh-layout events to GameFragment's static handlers. It passes along the fragment and
 * binding captured at construction, so one instance is tied to one view binding.
 */
public final class GameFragmentCallback implements GameDataListener, HlxDataListener {
    public final GameFragment fragment;
    public final FragmentMovieBinding binding;

    public GameFragmentCallback(GameFragment fragment, FragmentMovieBinding binding) {
        this.fragment = fragment;
        this.binding = binding;
    }

    @Override
    public void onLoadMore(RefreshEvent event) {
        GameFragment.runLoadMore(fragment, binding, event);
    }

    @Override
    public void onReset(RefreshEvent event) {
        GameFragment.runReset(fragment, binding, event);
    }
}
