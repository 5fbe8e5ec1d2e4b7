/*
 * Bottom-sheet callback that sizes the sheet's drag line to how far the sheet is open, converting
 * dp with the SniffAudioFragment's context. State changes are ignored.
 */
package com.app.home.fragment;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.app.bbrjk.databinding.DialogMusicPlayBinding;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import utils.CacheUtils;

public final class SheetStateCallback extends BottomSheetBehavior.BottomSheetCallback {
    public final SniffAudioFragment fragment;
    public final DialogMusicPlayBinding binding;

    public SheetStateCallback(SniffAudioFragment fragment, DialogMusicPlayBinding binding) {
        this.fragment = fragment;
        this.binding = binding;
    }

    @Override
    public final void onStateChanged(@NonNull View bottomSheet, int newState) {
    }

    @Override
    public final void onSlide(@NonNull View bottomSheet, float slideOffset) {
        ConstraintLayout.LayoutParams params =
                (ConstraintLayout.LayoutParams) binding.line.getLayoutParams();
        // BottomSheetBehavior reports slideOffset from -1 (hidden) to 1 (expanded), so the width
        // runs from 0 to 80 dp. For example, collapsed at 0 gives 40 dp.
        params.width = CacheUtils.dpToPx(fragment.context, (slideOffset + 1.0f) * 40.0f);
        binding.line.setLayoutParams(params);
    }
}
