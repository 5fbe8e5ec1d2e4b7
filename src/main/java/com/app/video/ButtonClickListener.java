/*
 * Dialog button listener that, for kind 1, calls LoveActivity.removeFavorite with the dialog, row
 * map, position and clicked view.
 */
package com.app.video;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import java.util.HashMap;

public final class ButtonClickListener implements View.OnClickListener {
    public final LoveActivity activity;
    public final AlertDialog dialog;
    public final HashMap item;
    public final int position;
    public final int kind;

    public ButtonClickListener(LoveActivity loveActivity, AlertDialog dialog, HashMap item, int position, int i) {
        this.activity = loveActivity;
        this.dialog = dialog;
        this.item = item;
        this.position = position;
        this.kind = i;
    }

    @Override
    public final void onClick(View view) {
        // Other kinds do nothing.
        switch (kind) {
            case 1:
                LoveActivity.removeFavorite(activity, dialog, item, position, view);
                return;
        }
    }
}
