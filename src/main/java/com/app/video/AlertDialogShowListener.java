/*
 * Once the dialog is on screen, hands the activity, dialog, row map and position to
 * LoveActivity.setupDialogButtons, so button setup runs only after the dialog is showing.
 */
package com.app.video;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import java.util.HashMap;

public final class AlertDialogShowListener implements DialogInterface.OnShowListener {
    public final LoveActivity activity;
    public final AlertDialog dialog;
    public final HashMap item;
    public final int position;
    public final int kind;

    public AlertDialogShowListener(LoveActivity loveActivity, AlertDialog dialog, HashMap item, int position, int i) {
        this.activity = loveActivity;
        this.dialog = dialog;
        this.item = item;
        this.position = position;
        this.kind = i;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        // Only kind 1 is handled; other values make onShow do nothing.
        switch (kind) {
            case 1:
                LoveActivity.setupDialogButtons(activity, dialog, item, position, dialogInterface);
                return;
        }
    }
}
