/*
 * Serves as both a bottom-sheet callback and a TextWatcher. Only onTextChanged acts: as soon as
 * the user types, it clears the error on the search field of GameSearchActivity (kind 0) or
 * ShortVideoActivity (kind 5). The binding constructor sets kind to -1, which matches no case, so
 * such an instance does nothing on any callback.
 */
package com.app.video;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.app.bbrjk.databinding.ActivityGameSearchBinding;
import com.app.bbrjk.databinding.ActivityShortVideoBinding;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class SheetStateCallback extends BottomSheetBehavior.BottomSheetCallback implements TextWatcher {
    public final Object target;
    public final Object binding;
    /**
     * Any value other than 0 or 5 makes every callback a no-op.
     */
    public final int kind;

    public SheetStateCallback(Object obj, int i) {
        this.target = obj;
        this.binding = null;
        this.kind = i;
    }

    public SheetStateCallback(Object obj, Object binding) {
        this.target = obj;
        this.binding = binding;
        this.kind = -1;
    }

    @Override
    public final void onStateChanged(View bottomSheet, int newState) {
    }

    @Override
    public final void onSlide(View bottomSheet, float slideOffset) {
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        switch (kind) {
            // target must be a GameSearchActivity whose binding is an ActivityGameSearchBinding,
            // or the casts throw ClassCastException.
            case 0:
                ((ActivityGameSearchBinding) ((GameSearchActivity) target).binding).textInputLayout1.setErrorEnabled(false);
                return;
            // target must be a ShortVideoActivity whose binding is an ActivityShortVideoBinding,
            // or the casts throw.
            case 5:
                ((ActivityShortVideoBinding) ((ShortVideoActivity) target).binding).textInputLayout1.setErrorEnabled(false);
                return;
        }
    }

    @Override
    public final void afterTextChanged(Editable s) {
    }
}
