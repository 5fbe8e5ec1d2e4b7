/*
 * Shows video entries in a RecyclerView: addImages appends one map at a time through the adapter,
 * and removeDataAll clears it. The adapter is created in onInitView over this fragment's own list,
 * so both calls need that to have run first. New items slide up into view.
 */
package com.app.home.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.app.bbrjk.adapter.VideoSniffAdapter;
import com.app.bbrjk.base.BaseFragment;
import com.app.bbrjk.databinding.FragmentSniffImageBinding;

import java.util.ArrayList;
import java.util.HashMap;

import jp.wasabeef.recyclerview.animators.SlideInUpAnimator;

public class SniffVideoFragment extends BaseFragment< FragmentSniffImageBinding> {

    private ArrayList< HashMap<String, Object> > listmap = new ArrayList<>();
    private VideoSniffAdapter videoSniffAdapter;

    @SuppressLint("NotifyDataSetChanged")
    public void addImages(HashMap<String, Object> c) {
        videoSniffAdapter.addData(c);
    }

    public void removeDataAll() {
        videoSniffAdapter.removeDataAll();

    }

    @Override
    public void lazyLoad(){
    }

    @Override
    public void onInitView(Bundle _savedInstanceState, FragmentSniffImageBinding binding, FragmentActivity _activity) {
        RecyclerView.ItemAnimator animator = new SlideInUpAnimator();
        // Each added item slides in over 200 ms.
        animator.setAddDuration(200L);
        binding.rv.setItemAnimator(animator);
        // Keeps up to 9999 off-screen item views cached instead of rebinding them.
        binding.rv.setItemViewCacheSize(9999);
        videoSniffAdapter = new VideoSniffAdapter(listmap);
        videoSniffAdapter.setOnItemClickListener(new androidx.constraintlayout.core.state.StaticCallbackDispatcher(15));
        binding.rv.setAdapter(videoSniffAdapter);
    }

    /**
     * The body is empty, so calling this has no effect.
     */
    public static void onVideoItemClick(View v, HashMap item, int position){


    }
}
