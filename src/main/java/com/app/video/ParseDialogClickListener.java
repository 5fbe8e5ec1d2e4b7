/*
 * Handles a tap on one of two choices in a parse-result dialog, always dismissing the dialog
 * first. It then either opens PlayerActivity with the item's URL, the browser toolbar title and a
 * false flag, or copies that URL to the clipboard and confirms with a short toast. Both paths
 * reach the activity through the helper's host field, which must be a VideoParseBrowserActivity or
 * the casts throw.
 */
package com.app.video;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.app.bbrjk.databinding.ActivityVideoParseBrowserBinding;
import com.app.movie.activity.PlayerActivity;

import model.ParseItem;
import parsetask.ParseTaskHelper;

public final class ParseDialogClickListener implements View.OnClickListener {
    // 0 opens the item in the player, any other value copies its URL to the clipboard
    public final int actionType;
    public final ParseItem item;
    public final AlertDialog dialog;
    public final ParseTaskHelper host;

    /**
     * Keeps the helper, the dialog to close and the item whose URL is acted on.
     */
    public ParseDialogClickListener(ParseTaskHelper helper, AlertDialog dialog, ParseItem item, int actionType) {
        this.actionType = actionType;
        this.host = helper;
        this.dialog = dialog;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        switch (this.actionType) {
            case 0:
                ParseTaskHelper helper = this.host;
                // The dialog is closed before the player starts so it is not left open behind it.
                this.dialog.dismiss();
                Intent intent = new Intent();
                intent.putExtra(ParseTaskHelper.decrypt(""), this.item.getUrl());

                // The current toolbar title travels to the player with the URL; every extra key is
                // decoded through ParseTaskHelper.decrypt.
                intent.putExtra(ParseTaskHelper.decrypt(""), ((ActivityVideoParseBrowserBinding) ((VideoParseBrowserActivity) helper.host).binding).toolbar.getTitle());

                intent.putExtra(ParseTaskHelper.decrypt(""), false);
                intent.setClass(((VideoParseBrowserActivity) helper.host).context, PlayerActivity.class);
                ((VideoParseBrowserActivity) helper.host).startActivity(intent);
                return;
            default:
                ParseTaskHelper helper2 = this.host;
                this.dialog.dismiss();
                // The service name is decoded at runtime and the result cast, so the decoded name
                // must name the clipboard service.
                ClipboardManager clipboardManager = (ClipboardManager) ((VideoParseBrowserActivity) helper2.host).context.getSystemService(ParseTaskHelper.decrypt(""));

                clipboardManager.setPrimaryClip(ClipData.newPlainText(ParseTaskHelper.decrypt(""), this.item.getUrl()));
                // The toast confirms the copy only after the clip has been set.
                Toast.makeText(((VideoParseBrowserActivity) helper2.host).context, ParseTaskHelper.decrypt(""), Toast.LENGTH_SHORT).show();
                return;
        }
    }
}
