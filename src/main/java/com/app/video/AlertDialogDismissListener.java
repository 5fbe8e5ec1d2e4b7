/*
 * Click listener that, for kind 1, passes the dialog and the clicked view to
 * LoveActivity.dismissDialog.
 */
package com.app.video;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

public final class AlertDialogDismissListener implements View.OnClickListener {
    public final AlertDialog dialog;
    public final int kind;

    public AlertDialogDismissListener(AlertDialog dialog, int i) {
        this.dialog = dialog;
        this.kind = i;
    }

    @Override
    public final void onClick(View view) {
        // Any other kind does nothing.
        switch (kind) {
            case 1:
                LoveActivity.dismissDialog(dialog, view);
                return;
        }
    }
}
