/*
 * Bridges the pull-to-refresh layout to WallFragment: pulling down calls refreshPage and pulling
 * up calls loadMorePage, each given the stored fragment, its view binding and the layout that
 * raised the event.
 */
package com.app.home.fragment;

import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.app.bbrjk.databinding.FragmentWallBinding;

public final class WallListener implements OnRefreshListener, OnLoadMoreListener {
	public final WallFragment wallFragment;
	public final FragmentWallBinding binding;

	public WallListener(WallFragment fragment, FragmentWallBinding binding) {
		this.wallFragment = fragment;
		this.binding = binding;
	}

	@Override
	public void onRefresh(RefreshLayout event) {
		WallFragment.refreshPage(wallFragment, binding, event);
	}

	@Override
	public void onLoadMore(RefreshLayout event) {
		WallFragment.loadMorePage(wallFragment, binding, event);
	}
}
