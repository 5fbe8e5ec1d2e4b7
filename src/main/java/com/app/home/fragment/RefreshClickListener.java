/*
 * Click listener that sends every click to AppList1Fragment.dispatchRefreshList, together with its
 * list binding and the clicked view.
 */
package com.app.home.fragment;

import android.view.View;

import com.app.bbrjk.databinding.FragmentAppListBinding;

public final class RefreshClickListener implements View.OnClickListener {
    public final FragmentAppListBinding binding;
    public final int kind;

    public RefreshClickListener(FragmentAppListBinding binding, int kind) {
        this.binding = binding;
        this.kind = kind;
    }

    @Override
    public final void onClick(View v) {
        // Only a default branch exists, so kind never changes the result.
        switch (kind) {
            default:
                AppList1Fragment.dispatchRefreshList(binding, v);
                break;
        }
    }
}
