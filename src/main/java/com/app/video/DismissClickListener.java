/*
 * Click listener that hands the stored bottom sheet and the tapped view to a dismiss helper. Kind
 * 0 goes to LanzouFolderActivity.dismissDialog, kinds 1 to 3 go to
 * SniffAudioFragment.dismissSheet, and any other kind ignores the click.
 */
package com.app.video;

import android.view.View;

import com.app.home.fragment.SniffAudioFragment;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class DismissClickListener implements View.OnClickListener {
    public final Object dialog;
    public final int kind;

    public DismissClickListener(Object dialog, int i) {
        this.dialog = dialog;
        this.kind = i;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                LanzouFolderActivity.dismissDialog((BottomSheetDialog) dialog, view);
                return;
            case 1:
            case 2:
            case 3:
                SniffAudioFragment.dismissSheet((BottomSheetDialog) dialog, view);
                return;
        }
    }
}
