/*
 * A screen with an image header, a two-button toggle that swaps between two panels, and one
 * options-menu item that opens a dialog filled from an entry of FirstActivity.config. The dialog's
 * positive, negative and neutral buttons start an Aria download, launch an intent for a URI, or
 * copy text to the clipboard. Every displayed text, key, URL and path piece comes from
 * stringDecrypt. Button handlers are attached only once the dialog is shown, and each handler
 * dismisses the dialog itself.
 */
package com.app.video;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.app.bbrjk.base.BaseActivity;
import com.app.bbrjk.databinding.ActivityNewsBinding;
import com.arialyy.aria.core.Aria;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.gson.factory.GsonFactory;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import permission.PermissionChecker;
import com.google.android.material.snackbar.Snackbar;
import storage.FileUtils;

public class NewsActivity extends BaseActivity<ActivityNewsBinding> {
    private HashMap<String, Object> map = new HashMap<>();

    // Decodes a hex string whose bytes are XOR-chained with a key derived from i
    public static String stringDecrypt(String s, int i) {
        try {
            // One byte per two input characters; an odd trailing character is ignored, so length 7
            // gives 3 bytes.
            byte[] bytes = new byte[(s.length() / 2)];
            char[] charArray = s.toCharArray();
            for (int i2 = 0; i2 < bytes.length; i2++) {
                // Each character's index in the lookup alphabet is a 4-bit value; the first
                // character of the pair is the high nibble.
                bytes[i2] = (byte) ("".indexOf(charArray[i2 * 2]) << 4 | "".indexOf(charArray[(i2 * 2) + 1]));
            }
            // Key byte is i XOR 17, so the i of 28 used throughout this class gives 13.
            byte b = (byte) (i ^ 17);
            bytes[0] = (byte) (bytes[0] ^ 28);
            // Chained: each byte is XORed with the already decoded previous byte, so the loop must
            // run in ascending order.
            for (int i3 = 1; i3 < bytes.length; i3++) {
                bytes[i3] = (byte) (bytes[i3 - 1] ^ bytes[i3] ^ b);
            }
            return new String(bytes, "");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    @Override // com.app.bbrjk.base.BaseActivity
    public void initActivity(Bundle bundle) {
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.transparentStatusBar();
        immersionBar.titleBar(((ActivityNewsBinding) this.binding).toolbar);
        // uiMode 33 is night mode with the normal UI type; any other value, including night mode
        // with another type, gets dark status and navigation icons.
        immersionBar.statusBarDarkFont(getResources().getConfiguration().uiMode != 33);
        immersionBar.navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33);
        immersionBar.init();
        // Registering the toolbar as the action bar is what makes onCreateOptionsMenu place its
        // item there.
        setSupportActionBar(((ActivityNewsBinding) this.binding).toolbar);
        ((ActivityNewsBinding) this.binding).ctl.setTitle(stringDecrypt("", 28));
        ((ActivityNewsBinding) this.binding).toolbar.setSubtitle(stringDecrypt("", 28));
        ((ActivityNewsBinding) this.binding).toolbar.setNavigationOnClickListener(this::onBackClicked);
        // Wrapped so a failure while building the Glide request does not skip the toggle listener
        // below; both caches are bypassed, so the image is fetched again on each visit.
        try {
            Glide.with(this.context).load(stringDecrypt("", 28)).centerCrop().skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).priority(Priority.IMMEDIATE).transition(DrawableTransitionOptions.withCrossFade()).into(((ActivityNewsBinding) this.binding).image);
        } catch (Exception e) {
            e.printStackTrace();
        }
        ((ActivityNewsBinding) this.binding).toggle.addOnButtonCheckedListener(this::onToggleChecked);

    }

    /**
     * Positive-button handler: without the permission it asks for it and returns, so the user must
     * tap again to download.
     */
    void onDownloadClicked(AlertDialog alertDialog, View v) {
        alertDialog.dismiss();
        if (!PermissionChecker.isGranted(this.context, stringDecrypt("", 28))) {
            MainActivity.getPermission(this.context);
            return;
        }
        // The file name embeds the app name and a timestamp formatted at click time, so each tap
        // creates a new download task.
        Aria.download(this.context).load(stringDecrypt("", 28)).ignoreCheckPermissions().ignoreFilePathOccupy().setExtendField(stringDecrypt("", 28)).setFilePath(FileUtils.getRootPath() + stringDecrypt("", 28) + getString(R.string.app_name) + stringDecrypt("", 28) + new SimpleDateFormat(stringDecrypt("", 28)).format(new Date()) + stringDecrypt("", 28)).create();
        // Snackbar duration 0 is LENGTH_LONG; its action opens the download list screen.
        Snackbar messageBar = Snackbar.make(this.binding.getRoot(), stringDecrypt("", 28), 0);
        messageBar.setAction(stringDecrypt("", 28), this::onDownloadPageClicked);
        messageBar.show();
    }

    private void onDownloadPageClicked(View v) {
        startActivity(new Intent(this.context, DownActivity.class));
    }

    /**
     * Negative-button handler: builds an intent from a fixed action and URI and starts it.
     */
    void onOpenLinkClicked(AlertDialog alertDialog, View v) {
        alertDialog.dismiss();
        Uri parse = Uri.parse(stringDecrypt("", 28));
        Intent intent = new Intent();
        intent.setAction(stringDecrypt("", 28));
        intent.setData(parse);
        startActivity(intent);
    }

    /**
     * Neutral-button handler: puts a fixed label and text on the clipboard, then shows a short
     * toast.
     */
    void onCopyClicked(AlertDialog alertDialog, View v) {
        alertDialog.dismiss();
        ((ClipboardManager) this.context.getSystemService(stringDecrypt("", 28))).setPrimaryClip(ClipData.newPlainText(stringDecrypt("", 28), stringDecrypt("", 28)));
        Toast.makeText(this.context, stringDecrypt("", 28), 0).show();
    }

    private void onBackClicked(View v) {
        onBackPressed();
    }

    /**
     * Only checked events act, so a button losing its checked state changes nothing; 0 is VISIBLE
     * and 8 is GONE.
     */
    private void onToggleChecked(MaterialButtonToggleGroup group, int checkedId, boolean isChecked) {
        if (checkedId == R.id.button1 && isChecked) {
            // The transition must begin before the visibility changes so AutoTransition animates
            // them.
            TransitionManager.beginDelayedTransition(this.binding.getRoot(), new AutoTransition());
            ((ActivityNewsBinding) this.binding).linear1.setVisibility(0);
            ((ActivityNewsBinding) this.binding).linear2.setVisibility(8);
        }
        if (checkedId == R.id.button2 && isChecked) {
            TransitionManager.beginDelayedTransition(this.binding.getRoot(), new AutoTransition());
            ((ActivityNewsBinding) this.binding).linear1.setVisibility(8);
            ((ActivityNewsBinding) this.binding).linear2.setVisibility(0);
        }
    }

    /**
     * Runs on show because getButton returns the views only then; -1, -2 and -3 are the positive,
     * negative and neutral buttons. Own listeners replace the default auto-dismiss.
     */
    private void onDialogShown(AlertDialog alertDialog, DialogInterface dialogInterface) {
        View button = alertDialog.getButton(-1);
        View button2 = alertDialog.getButton(-2);
        View button3 = alertDialog.getButton(-3);
        button.setOnClickListener(v -> onDownloadClicked(alertDialog, v));
        button2.setOnClickListener(v -> onOpenLinkClicked(alertDialog, v));
        button3.setOnClickListener(v -> onCopyClicked(alertDialog, v));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Item id 0 is matched in onOptionsItemSelected; 2 shows it always as an action.
        menu.add(0, 0, 0, stringDecrypt("", 28)).setShowAsAction(2);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    @SuppressLint("SimpleDateFormat")
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == 0) {
            // Round-trips the config entry through JSON so whatever object it holds becomes a
            // HashMap of strings to values.
            HashMap map = (HashMap) GsonFactory.getSingletonGson().fromJson(new Gson().toJson(FirstActivity.config.get(stringDecrypt("", 28))), new NewsTypeToken().getType());
            // Null listeners only create the buttons; real handlers come from onDialogShown.
            AlertDialog dialog = new MaterialAlertDialogBuilder(this.context).setPositiveButton(stringDecrypt("", 28), null).setNegativeButton(stringDecrypt("", 28), null).setNeutralButton(stringDecrypt("", 28), null).create();
            dialog.setTitle(String.valueOf(map.get(stringDecrypt("", 28))));
            dialog.setMessage(String.valueOf(map.get(stringDecrypt("", 28))));
            dialog.setOnShowListener(dialogInterface -> onDialogShown(dialog, dialogInterface));
            dialog.show();
            // Width is set after show, when the window exists; integer division first, so 1085 px
            // wide gives 108 × 9 = 972.
            WindowManager.LayoutParams attributes = dialog.getWindow().getAttributes();
            attributes.width = (getResources().getDisplayMetrics().widthPixels / 10) * 9;
            dialog.getWindow().setAttributes(attributes);
        }
        return super.onOptionsItemSelected(item);
    }
}
