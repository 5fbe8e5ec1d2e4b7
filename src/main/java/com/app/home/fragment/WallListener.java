package com.app.home.fragment;

import com.app.bbrjk.databinding.FragmentWallBinding;

/**
 * Forwards refresh and load-more events to the wall fragment's static handlers with the binding
 * captured at construction.
 */
public final class WallListener implements GameCallbacks.GameDataListener, GameCallbacks.HlxDataListener {
	public final WallFragment wallFragment;
	public final FragmentWallBinding binding;

	public WallListener(WallFragment fragment, FragmentWallBinding binding) {
		this.wallFragment = fragment;
		this.binding = binding;
	}

	@Override
	public void onRefresh(CallbackTypes.RefreshEvent event) {
		WallFragment.refreshPage(wallFragment, binding, event);
	}

	@Override
	public void onLoadMore(CallbackTypes.RefreshEvent event) {
		WallFragment.loadMorePage(wallFragment, binding, event);
	}
}
