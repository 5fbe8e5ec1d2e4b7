/*
 * One object serves as both the refresh and the load-more listener of the sticker page. It passes
 * each event, with the fragment and binding given at construction, to StickerFragment's static
 * handlers.
 */
package com.app.home.fragment;

import androidx.annotation.NonNull;

import com.app.bbrjk.databinding.FragmentWallBinding;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

/**
 * Forwards the sticker page's refresh and load-more events to its static handlers.
 */
public final class StickerListener implements OnRefreshListener, OnLoadMoreListener {
    public final StickerFragment fragment;
    public final FragmentWallBinding binding;

    public StickerListener(StickerFragment fragment, FragmentWallBinding binding) {
        this.fragment = fragment;
        this.binding = binding;
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout event) {
        // The RefreshLayout is passed on unchanged, together with the stored binding.
        StickerFragment.refreshPage(fragment, binding, event);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout event) {
        StickerFragment.loadMorePage(fragment, binding, event);
    }
}
