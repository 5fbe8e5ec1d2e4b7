/*
 * Forwards a click from a news dialog button to one of three NewsActivity handlers, chosen by the
 * type fixed at construction.
 */
package com.app.video;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

public final class NewsDialogClickListener implements View.OnClickListener {

    public final int type;

    public final NewsActivity activity;

    /**
     * Passed to each handler along with the clicked view, so the activity can act on the dialog
     * that was shown.
     */
    public final AlertDialog dialog;

    public NewsDialogClickListener(NewsActivity activity, AlertDialog dialog, int type) { this.type = type; this.activity = activity; this.dialog = dialog; }


    @Override
    public final void onClick(View view) {
        // 0 is download and 1 is open link. Any other value runs onCopyClicked.
        switch (this.type) {
            default:
                this.activity.onCopyClicked(this.dialog, view);
                return;
            case 0:
                this.activity.onDownloadClicked(this.dialog, view);
                return;
            case 1:
                break;
        }
        this.activity.onOpenLinkClicked(this.dialog, view);
    }
}
