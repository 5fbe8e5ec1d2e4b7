/*
 * Handles a click on one of three dialog options, chosen by type: 0 queues a download through
 * Aria, 1 starts an activity with an Intent carrying the link as data, and any other value copies
 * the link to the clipboard. Each branch first dismisses the dialog, then reaches the screen
 * through task.target, which must be a VideoParseCallback or the cast throws. All three build the
 * link the same way: a fixed prefix string is joined to string with every occurrence of another
 * string removed, and the result goes through UrlExtractor.firstUrl.
 */
package com.app.video;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.app.bbrjk.databinding.ActivityShortVideoBinding;
import com.arialyy.aria.core.Aria;
import com.arialyy.aria.core.download.DownloadReceiver;

import java.text.SimpleDateFormat;
import java.util.Date;

import com.google.android.material.snackbar.Snackbar;
import permission.PermissionChecker;
import storage.FileUtils;

public final class DownloadOptionClickListener implements View.OnClickListener {
    public final ResultTask task;
    /**
     * Raw link text that every branch cleans, prefixes and passes to UrlExtractor.firstUrl before
     * use.
     */
    public final String string;
    public final AlertDialog alertDialog;
    public final int type;


    public DownloadOptionClickListener(ResultTask task, AlertDialog alertDialog, String str, int i) {
        this.type = i;
        this.task = task;
        this.alertDialog = alertDialog;
        this.string = str;

    }

    @Override
    public final void onClick(View v) {
        switch (type) {
            case 0:
                // Throws NullPointerException if task is null, before the dialog is dismissed or
                // anything else happens.
                task.getClass();
                this.alertDialog.dismiss();
                VideoParseCallback callback = (VideoParseCallback) task.target;
                // Without the permission, a request is started and the click returns with no
                // download queued, so the user has to pick the option again after granting it.
                if (!PermissionChecker.isGranted(callback.activity.context, ResultTask.decodeHexXor3(
                        "157b7e626972793e2a61636b706e746e72753417787b7b72766e6e69786563687b796778736f69677276"))) {
                    MainActivity.getPermission(callback.activity.context);
                    return;
                } else {
                    ShortVideoActivity activity = callback.activity;
                    // Queue the download, then show a notice with an action
                    DownloadReceiver receiver = Aria.download(activity.context);
                    // ignoreCheckPermissions skips Aria's own permission check, since the branch
                    // above has already done it. The target path joins FileUtils.getRootPath(),
                    // the app name, fixed pieces and the current time formatted with a pattern, so
                    // the file name changes with the time of the click.
                    receiver.load(com.bumptech.glide.UrlExtractor.firstUrl(ResultTask.decodeHexXor3("1c687470")
                            + string.replace(ResultTask.decodeHexXor3("28"), "")))
                            .ignoreCheckPermissions()
                            .ignoreFilePathOccupy()
                            .setExtendField(ResultTask.decodeHexXor3("9c3b551b3f47"))
                            .setFilePath(FileUtils.getRootPath() + ResultTask.decodeHexXor3("5b")
                                    + activity.getString(R.string.app_name)
                                    + ResultTask.decodeHexXor3("5bb33b551b3f47ca0d4b79757e36")
                                    + new SimpleDateFormat(ResultTask.decodeHexXor3("3c74113474342a74")).format(new Date())
                                    + ResultTask.decodeHexXor3("5a376930"))
                            .create();
                    // A duration of 0 is Snackbar.LENGTH_LONG; the action passes task to
                    // ViewClickDispatcher with code 12.
                    Snackbar messageBar = Snackbar.make(((ActivityShortVideoBinding) activity.binding).getRoot(),
                            ResultTask.decodeHexXor3("9126712025782a1b5e31194c2028471721742c196b0b3d7d"), 0);
                    messageBar.setAction(ResultTask.decodeHexXor3("9118701c2f4a"),
                            new ViewClickDispatcher(12, task));
                    messageBar.show();
                }
                break;
            case 1:
                task.getClass();
                this.alertDialog.dismiss();
                Uri uri = Uri.parse(com.bumptech.glide.UrlExtractor.firstUrl(ResultTask.decodeHexXor3("1c687470") + this.string.replace(ResultTask.decodeHexXor3("28"), "")));
                Intent intent = new Intent();
                // The Intent has only an action and data, so the system chooses the handler for
                // this URI; startActivity throws ActivityNotFoundException if nothing can handle
                // it.
                intent.setAction(ResultTask.decodeHexXor3("157b7e626972793e33736e657f6e2e3b7663697275340c6b7866"));
                intent.setData(uri);
                ((VideoParseCallback) task.target).activity.startActivity(intent);
                break;
            default:
                task.getClass();
                this.alertDialog.dismiss();
                VideoParseCallback parseCallback = (VideoParseCallback) task.target;
                ((ClipboardManager) parseCallback.activity.context.getSystemService(ResultTask.decodeHexXor3("177b716d66797a6762"))).setPrimaryClip(ClipData.newPlainText(ResultTask.decodeHexXor3("177b716d66797a6762"), com.bumptech.glide.UrlExtractor.firstUrl(ResultTask.decodeHexXor3("1c687470") + this.string
                        .replace(ResultTask.decodeHexXor3("28"), ""))));
                // No try/catch surrounds the clipboard call above, unlike the copy branch in
                // InfoDialogClickListener, so a failure there propagates and this toast is not
                // shown.
                Toast.makeText(parseCallback.activity.context, ResultTask.decodeHexXor3("91355d1c194a241a6c011b61"), Toast.LENGTH_SHORT).show();
                break;
        }
    }
}
