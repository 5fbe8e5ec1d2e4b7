/*
 * One object serves as both a view click listener and a dialog button listener, and kind picks the
 * handler. The view path sends kinds 0 to 2 to AppDetailsActivity handlers with the stored dialog.
 * The dialog path sends kind 6 to VideoParseBrowserActivity. On either path, a kind it does not
 * handle does nothing.
 */
package com.app.video;

import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

public final class DialogClickListener implements View.OnClickListener, DialogInterface.OnClickListener {
    public final Object activity;
    public final AlertDialog dialog;
    public final int kind;

    public DialogClickListener(Object activity, AlertDialog dialog, int i) {
        this.activity = activity;
        this.dialog = dialog;
        this.kind = i;
    }

    /**
     * Passes null as the dialog, so whichever handler kind selects receives a null dialog.
     */
    public DialogClickListener(int i, Object activity) {
        this(activity, null, i);
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                AppDetailsActivity.onStartDownloadClick((AppDetailsActivity) activity, dialog, view);
                return;
            case 1:
                AppDetailsActivity.onCopyClick((AppDetailsActivity) activity, dialog, view);
                return;
            case 2:
                AppDetailsActivity.onOpenLinkClick((AppDetailsActivity) activity, dialog, view);
                return;
        }
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // The int from the dialog callback is passed unchanged to performVideoSourceChosen as the
        // chosen index.
        switch (kind) {
            case 6:
                VideoParseBrowserActivity.performVideoSourceChosen((VideoParseBrowserActivity) activity, dialogInterface, i);
                return;
        }
    }
}
