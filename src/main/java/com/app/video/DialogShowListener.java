/*
 * Runs a screen handler when a dialog is shown, chosen by kind, with target, dialog and extra cast
 * to the types that handler expects. Kind 1 is handled inline and wires the three standard
 * AlertDialog buttons to DownloadOptionClickListener instances. Kinds 4 and 5 share the
 * PlayOrNextPageCallback handler. Kinds 2, 3, 7 and any other value do nothing.
 */
package com.app.video;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import java.util.HashMap;

import com.app.bbrjk.databinding.DialogMusicPlayBinding;
import com.app.bbrjk.databinding.DialogTextBinding;
import com.app.home.fragment.SniffAudioFragment;
import com.app.home.fragment.PlayOrNextPageCallback;
import com.app.movie.activity.MovieDetailsActivity;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class DialogShowListener implements DialogInterface.OnShowListener {
    public final Object target;
    public final Object dialog;
    public final Object extra;
    public final int kind;

    public DialogShowListener(Object obj, Object dialog, Object extra, int i) {
        this.target = obj;
        this.dialog = dialog;
        this.extra = extra;
        this.kind = i;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        switch (kind) {
            case 0:
                LanzouFolderActivity.onDialogShow((LanzouFolderActivity) target, (BottomSheetDialog) dialog, (DialogTextBinding) extra, dialogInterface);
                return;
            case 1:
                // The buttons are only reachable through getButton once the dialog is shown, which
                // is why this wiring happens in onShow. A listener set directly on a button
                // replaces the dialog's own button handling, so any dismissal is left to
                // DownloadOptionClickListener.
                AlertDialog alertDialog = (AlertDialog) dialog;
                // All three listeners share the same task, dialog and extra string. Only the last
                // argument tells them apart: 0 for positive, 1 for negative, 2 for neutral.
                alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new DownloadOptionClickListener((ResultTask) target, alertDialog, (String) extra, 0));
                alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setOnClickListener(new DownloadOptionClickListener((ResultTask) target, alertDialog, (String) extra, 1));
                alertDialog.getButton(DialogInterface.BUTTON_NEUTRAL).setOnClickListener(new DownloadOptionClickListener((ResultTask) target, alertDialog, (String) extra, 2));
                return;
            case 8:
                MovieDetailsActivity.dispatchDialogShow((MovieDetailsActivity) target, (AlertDialog) dialog, (HashMap) extra, dialogInterface);
                return;
            case 4:
            case 5:
                PlayOrNextPageCallback.onSheetShown((PlayOrNextPageCallback) target, (BottomSheetDialog) dialog, (DialogMusicPlayBinding) extra, dialogInterface);
                return;
            case 6:
                SniffAudioFragment.onSheetShown((SniffAudioFragment) target, (BottomSheetDialog) dialog, (DialogMusicPlayBinding) extra, dialogInterface);
                return;
        }
    }
}
