/*
 * Click listener that, for kind 1, passes the stored LanzouFolderActivity, its bottom sheet and
 * the tapped view to LanzouFolderActivity.copyContent.
 */
package com.app.video;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class CopyClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public final Object dialog;

    public CopyClickListener(int i, Object obj, Object dialog) {
        this.kind = i;
        this.target = obj;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // Any kind other than 1 ignores the click; target and dialog must match the casts, or a
        // ClassCastException is thrown on tap.
        switch (kind) {
            case 1:
                LanzouFolderActivity.copyContent((LanzouFolderActivity) target, (BottomSheetDialog) dialog, view);
                return;
        }
    }
}
