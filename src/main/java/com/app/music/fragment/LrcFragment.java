/*
 * Holds a lyrics view and exposes it through the public lrcView field, which is only assigned when
 * onInitView runs, so callers must wait for view creation before using it.
 */
package com.app.music.fragment;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.app.bbrjk.base.BaseFragment;
import com.app.bbrjk.databinding.FragmentLrcBinding;

import me.wcy.lrcview.LrcView;

public class LrcFragment extends BaseFragment<FragmentLrcBinding> {
    public LrcView lrcView;

    @Override
    public void onInitView(Bundle savedInstanceState, FragmentLrcBinding binding, FragmentActivity context) {
        lrcView = binding.lrcview;
    }

    @Override
    public void lazyLoad() {
    }

    public void setLrcView(String lrc) {
    }
}
