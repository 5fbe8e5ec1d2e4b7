package com.app.home.fragment;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.app.bbrjk.databinding.DialogMusicPlayBinding;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import utils.CacheUtils;

/**
 * BottomSheetCallback that updates the width of the line view based on slide offset.
 */
public final class LineWidthSheetCallback extends BottomSheetBehavior.BottomSheetCallback {

    public final PlayOrNextPageCallback owner;
    public final DialogMusicPlayBinding binding;

    public LineWidthSheetCallback(PlayOrNextPageCallback owner, DialogMusicPlayBinding binding) {
        this.owner = owner;
        this.binding = binding;
    }

    @Override
    public final void onStateChanged(View bottomSheet, int newState) {
        // No special state handling needed
    }

    @Override
    public final void onSlide(View bottomSheet, float slideOffset) {
        // The line view must sit in a ConstraintLayout, or this cast throws ClassCastException.
        ConstraintLayout.LayoutParams params =
                (ConstraintLayout.LayoutParams) binding.line.getLayoutParams();
        // Slide offset runs from -1 to 1, so the width goes 0 dp at -1, 40 dp when collapsed (0)
        // and 80 dp when fully expanded (1).
        params.width = CacheUtils.dpToPx(
                binding.line.getContext(), (slideOffset + 1.0f) * 40.0f);
        binding.line.setLayoutParams(params);
    }
}
