package com.app.music.fragment;

import android.view.View;

import com.app.bbrjk.base.ActionListener;
import com.app.music.adapter.MovieButtonAdapter;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import java.util.HashMap;

/**
 * One object serves several callback interfaces. What target and arg hold depends on the caller,
 * and each method casts them to the types it expects, so a mismatched pairing fails with
 * ClassCastException.
 */
public final class ActionDispatcher implements ActionListener,
        OnLoadMoreListener {

    public final int code;
    public final Object target;
    public final Object arg;

    public ActionDispatcher(int code, Object target, Object arg) {
        this.code = code;
        this.target = target;
        this.arg = arg;
    }

    @Override
    public void onItemClick(View view, int pos, Object item) {
        HashMap<String, Object> hashMap = (HashMap<String, Object>) item;
        // target must be a PlayListAllCallback and arg the MovieButtonAdapter. The adapter
        // selection and the pager page both use pos, so they stay in step.
        PlayListAllCallback callback = (PlayListAllCallback) target;
        ((MovieButtonAdapter) arg).setSelection(pos);
        callback.fragment.binding.viewPager.setCurrentItem(pos);
    }

    @Override
    public void onLoadMore(RefreshLayout event) {
        // target must be the MusicListFragment and arg the search text.
        MusicListFragment.loadNextSearchPage((MusicListFragment) target, (String) arg, event);
    }
}
