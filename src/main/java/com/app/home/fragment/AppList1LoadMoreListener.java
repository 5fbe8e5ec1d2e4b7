/*
 * Adapts the refresh layout's load-more event to AppList1Fragment. The listener only keeps the
 * fragment and its binding, and hands each event together with them to the fragment's static
 * dispatchLoadMore, so all of the paging logic stays in the fragment.
 */
package com.app.home.fragment;

import androidx.annotation.NonNull;

import com.app.bbrjk.databinding.FragmentAppListBinding;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

public final class AppList1LoadMoreListener implements OnLoadMoreListener {
    public final AppList1Fragment fragment;
    public final FragmentAppListBinding binding;

    public AppList1LoadMoreListener(AppList1Fragment fragment, FragmentAppListBinding binding) {
        this.fragment = fragment;
        this.binding = binding;
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout event) {
        AppList1Fragment.dispatchLoadMore(fragment, binding, event);
    }
}
