package com.app.home.fragment;

import com.app.bbrjk.databinding.FragmentVxatAppBinding;

/**
 * One object serves both listener interfaces, so refresh and load-more events from either source
 * reach the same page handlers.
 */
public final class VxatAppListener implements GameCallbacks.GameDataListener, GameCallbacks.HlxDataListener {
	public final VxatAppFragment vxatAppFragment;
	public final FragmentVxatAppBinding binding;

	public VxatAppListener(VxatAppFragment fragment, FragmentVxatAppBinding binding) {
		this.vxatAppFragment = fragment;
		this.binding = binding;
	}

	@Override
	public void onRefresh(CallbackTypes.RefreshEvent event) {
		VxatAppFragment.refreshPage(vxatAppFragment, binding, event);
	}

	@Override
	public void onLoadMore(CallbackTypes.RefreshEvent event) {
		VxatAppFragment.loadMorePage(vxatAppFragment, binding, event);
	}
}
