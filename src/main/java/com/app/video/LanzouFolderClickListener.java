/*
 * Click listener for LanzouFolderActivity: kind 0 runs onBackClick, and every other kind opens the
 * detail sheet through showDetailSheet.
 */
package com.app.video;

import android.view.View;

public final class LanzouFolderClickListener implements View.OnClickListener {
    public final LanzouFolderActivity activity;
    public final int kind;

    public LanzouFolderClickListener(LanzouFolderActivity lanzouFolderActivity, int i) {
        this.activity = lanzouFolderActivity;
        this.kind = i;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                LanzouFolderActivity.onBackClick(activity, view);
                return;
            default:
                LanzouFolderActivity.showDetailSheet(activity, view);
                return;
        }
    }
}
