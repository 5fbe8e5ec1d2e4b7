/*
 * Bridges the pull-to-refresh layout to VxatAppFragment: a pull-down calls refreshPage and a
 * pull-up calls loadMorePage, each given the stored fragment, the view binding and the layout that
 * raised the event. It keeps no state beyond those two references.
 */
package com.app.home.fragment;

import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.app.bbrjk.databinding.FragmentVxatAppBinding;

public final class VxatAppListener implements OnRefreshListener, OnLoadMoreListener {
	public final VxatAppFragment vxatAppFragment;
	public final FragmentVxatAppBinding binding;

	public VxatAppListener(VxatAppFragment fragment, FragmentVxatAppBinding binding) {
		this.vxatAppFragment = fragment;
		this.binding = binding;
	}

	@Override
	public void onRefresh(RefreshLayout event) {
		VxatAppFragment.refreshPage(vxatAppFragment, binding, event);
	}

	@Override
	public void onLoadMore(RefreshLayout event) {
		VxatAppFragment.loadMorePage(vxatAppFragment, binding, event);
	}
}
