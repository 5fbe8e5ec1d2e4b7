/*
 * Plays one video at a time, fetched from whichever entry of FirstActivity.mvsp_api the user has
 * picked, and offers download, browser and copy actions on the current url. initActivity sets up
 * the bars, the toolbar and the player's control components, reads the api of entry 0 and calls
 * getVideo. getVideo picks between VideoUrlTask and an enqueued request, depending on the selected
 * entry. The fields api and position track the chosen source and change only in initActivity and
 * onApiChosen. url is written through setUrl and read by the actions in the details dialog, and
 * the lifecycle callbacks pause, resume and release the player.
 */
package com.app.video;

import xyz.doikki.videocontroller.StandardVideoController;
import xyz.doikki.videocontroller.component.CompleteView;
import xyz.doikki.videocontroller.component.ErrorView;
import xyz.doikki.videocontroller.component.GestureView;
import xyz.doikki.videocontroller.component.PrepareView;
import xyz.doikki.videocontroller.component.TitleView;
import xyz.doikki.videocontroller.component.VodControlView;
import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.media.CommonHelpers;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ListView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.view.ViewCompat;

import com.app.bbrjk.base.BaseActivity;
import com.app.bbrjk.databinding.ActivityRandomBeautiesBinding;
import com.arialyy.aria.core.Aria;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.gson.factory.GsonFactory;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Objects;

import xyz.doikki.videoplayer.exo.ExoMediaPlayerFactory;

import utils.CacheUtils;
import permission.PermissionChecker;
import storage.FileUtils;
import com.google.android.material.snackbar.Snackbar;

public class RandomBeautiesActivity extends BaseActivity<ActivityRandomBeautiesBinding> {

    /**
     * Holds the title, error, prepare, completion, playback and gesture components; it is created
     * once in initActivity and attached to the video view.
     */
    private StandardVideoController controller;
    /**
     * Request address of the selected mvsp_api entry, passed to the fetch in getVideo; it stays
     * null if entry 0 could not be read at start.
     */
    private String api;
    /**
     * Playback address stored through setUrl; it is null until the first call and is read by the
     * download, browser and copy actions.
     */
    private String url;
    /**
     * Index of the chosen mvsp_api entry; it starts at 0 to match the api read in initActivity and
     * preselects the row in the source dialog.
     */
    private int position = 0;

    /**
     * Turns a character string into text in two stages: each pair of characters becomes one byte,
     * and then a chained XOR is undone. The first byte is XORed with 0x25, and each later byte
     * with the previous result and with t = p ^ 0x71. For example, bytes {0x30, 0x41} with p = 0
     * give t = 0x71, then 0x30 ^ 0x25 = 0x15, then 0x15 ^ 0x41 ^ 0x71 = 0x25.
     */
    public static String stringDecrypt(String key, int p) {
        try {
            // A trailing odd character is ignored, so an n-character key yields n / 2 bytes.
            int len = key.length() >> 1;
            char[] keyByte = key.toCharArray();
            byte[] keyBytes = new byte[len];
            // two characters per byte, looked up in the alphabet
            for (int i = 0; i < len; i++) {
                // The index of the first character fills the high four bits and the index of the
                // second fills the low four bits.
                keyBytes[i] = (byte) (("".indexOf(keyByte[2 * i]) << 4) | "".indexOf(keyByte[2 * i + 1]));
            }
            byte t = (byte) (p ^ 0x71);
            // undo the chained XOR
            byte dec = (byte) (keyBytes[0] ^ 0x25);
            keyBytes[0] = dec;
            for (int i = 1; i < len; i++) {
                dec = (byte) (dec ^ keyBytes[i] ^ t);
                keyBytes[i] = dec;
            }
            // Any exception is printed and the method falls back to an empty string, so callers
            // never receive an exception from it.
            return new String(keyBytes, "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    @SuppressLint({"ResourceAsColor", "SimpleDateFormat"})
    @Override
    public void initActivity(Bundle savedInstanceState) {
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.transparentStatusBar();
        immersionBar.titleBar(binding.toolbar);
        immersionBar.statusBarDarkFont(getResources().getConfiguration().uiMode != 33);
        immersionBar.navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33);
        immersionBar.init();
        ViewCompat.setOnApplyWindowInsetsListener(binding.linear, new InsetsListener(this));
        binding.toolbar.setTitle(stringDecrypt("", 0));
        setSupportActionBar(binding.toolbar);
        // setSupportActionBar has just installed the toolbar, so requireNonNull fails fast if no
        // action bar came of it.
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        binding.toolbar.setNavigationOnClickListener(v -> {
            onBackClick(v);
        });
        binding.videoview.setPlayerFactory(ExoMediaPlayerFactory.create());
        controller = new StandardVideoController(this);
        controller.addControlComponent(new TitleView(this));
        controller.addControlComponent(new ErrorView(this));
        controller.addControlComponent(new PrepareView(this));
        controller.addControlComponent(new CompleteView(this));
        controller.addControlComponent(new VodControlView(this));
        controller.addControlComponent(new GestureView(this));
        binding.videoview.setVideoController(controller);
        try {
            // Starts on entry 0, in step with position = 0; on an empty list the exception is
            // swallowed, api stays null, and getVideo returns early anyway.
            api = String.valueOf(FirstActivity.mvsp_api.get( 0).get(RandomBeautiesActivity.stringDecrypt("", 0)));
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
        }
        getVideo();
        // button1 fetches another video from the same source, and button2 opens the details dialog
        // for the current url.
        binding.button1.setOnClickListener(v -> {
            onVideoButtonClick(v);
        });
        binding.button2.setOnClickListener(v -> {
            showDetails(v);
        });
    }

    /**
     * Static setter for the url field; the details actions always use the value stored here most
     * recently.
     */
    public static void setUrl(RandomBeautiesActivity activity, String url) {
        activity.url = url;
    }

    /**
     * Loads a new video from the source at position, and does nothing when mvsp_api is empty.
     */
    private void getVideo() {
        if (FirstActivity.mvsp_api.isEmpty()) {
            return;
        }
        // Releases the current player first so the old video stops before the loading indicator
        // and the new request start.
        binding.videoview.release();
        CacheUtils.showLoading(context);
        // The entry at position decides the path: a matching value runs VideoUrlTask, and anything
        // else sends a plain request with VideoRequestCallback; both use the current api.
        if (String.valueOf(FirstActivity.mvsp_api.get(position).get(stringDecrypt("", 0))).contains(stringDecrypt("", 0))) {
            @SuppressLint("StaticFieldLeak") VideoUrlTask task = new VideoUrlTask(RandomBeautiesActivity.this);
            task.execute(api);
        } else {
            CommonHelpers.getRequest(api, null, null)
                    .enqueue(new VideoRequestCallback(RandomBeautiesActivity.this, 1));
        }
    }

    private void onBackClick(View v) {
        finish();
    }

    private void onVideoButtonClick(View v) {
        getVideo();
    }

    private void openDownloads(View v) {
        startActivity(new Intent(context, DownActivity.class));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu _menu) {
        // The item ids 0 (source choice) and 1 (downloads) are the ids matched in
        // onOptionsItemSelected.
        _menu.add(Menu.NONE, 0, Menu.NONE, stringDecrypt("", 0)).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        _menu.add(Menu.NONE, 1, Menu.NONE, stringDecrypt("", 0)).setIcon(R.drawable.download_24px).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return super.onCreateOptionsMenu(_menu);
    }

    @Override
    public boolean onOptionsItemSelected(android.view.MenuItem _item) {
        int id = _item.getItemId();
        if (id == 0) {
            // Builds one label per mvsp_api entry in list order, so a row index in the dialog
            // equals an index into mvsp_api.
            String[] apiList = new String[FirstActivity.mvsp_api.size()];
            for (int i = 0; i < FirstActivity.mvsp_api.size(); i++) {
                apiList[i] = String.valueOf(FirstActivity.mvsp_api.get(i).get(RandomBeautiesActivity.stringDecrypt("", 0)));
            }
            MaterialAlertDialogBuilder apiAlterDialog = new MaterialAlertDialogBuilder(context)
                    .setPositiveButton(RandomBeautiesActivity.stringDecrypt("", 0) , (dialog, which) -> {
                        onApiChosen(dialog, which);
                    })
                    .setNegativeButton(RandomBeautiesActivity.stringDecrypt("", 0), null)
                    .setSingleChoiceItems(apiList, position, null);
            AlertDialog api = apiAlterDialog.create();
            api.setTitle(RandomBeautiesActivity.stringDecrypt("", 0));
            api.show();
        }
        if (id == 1) {
            startActivity(new Intent(context, DownActivity.class));
        }
        return super.onOptionsItemSelected(_item);
    }

    @Override
    public void onBackPressed() {
        // The video view gets the back press first, and the activity closes only when the view
        // does not consume it.
        if (!binding.videoview.onBackPressed()) {
            super.onBackPressed();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        binding.videoview.pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        binding.videoview.resume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Frees the player after the activity is torn down, so no playback resources outlive it.
        binding.videoview.release();
    }

    @SuppressLint("NonConstantResourceId")
    private void onApiChosen(DialogInterface dialog, int which) {
        AlertDialog alertDialog = (AlertDialog) dialog;
        ListView listView = alertDialog.getListView();
        int checkedItemPosition = listView.getCheckedItemPosition(); //你选择的
        // getCheckedItemPosition returns -1 when no row is checked, and in that case the current
        // source is kept.
        if (checkedItemPosition != -1) {
            api = String.valueOf(FirstActivity.mvsp_api.get(checkedItemPosition).get(RandomBeautiesActivity.stringDecrypt("", 0)));
            position = checkedItemPosition;
            Toast.makeText(RandomBeautiesActivity.this, RandomBeautiesActivity.stringDecrypt("", 0), Toast.LENGTH_SHORT).show();
            getVideo();
        }
    }

    @SuppressLint({"ResourceAsColor", "InflateParams"})
    private void showDetails(View _v) {
        // Round-trips one config entry through JSON to obtain a HashMap<String, Object>, whatever
        // concrete type FirstActivity.config holds for it.
        HashMap<String, Object> config = GsonFactory.getSingletonGson().fromJson(new Gson().toJson(FirstActivity.config.get(RandomBeautiesActivity.stringDecrypt("", 0))), new HashMapTypeToken().getType());
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(context)
                .setPositiveButton(RandomBeautiesActivity.stringDecrypt("", 0), null)
                .setNegativeButton(RandomBeautiesActivity.stringDecrypt("", 0), null)
                .setNeutralButton(RandomBeautiesActivity.stringDecrypt("", 0), null);
        AlertDialog dialog = builder.create();
        dialog.setTitle(String.valueOf(config.get(RandomBeautiesActivity.stringDecrypt("", 0))));
        dialog.setMessage(String.valueOf(config.get(RandomBeautiesActivity.stringDecrypt("", 0))));
        // Button listeners are attached in onShowListener because getButton returns the buttons
        // only once the dialog is shown. Replacing their listeners removes the automatic dismiss,
        // so each handler dismisses the dialog itself.
        dialog.setOnShowListener((d -> {
            Button downloadButton = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
            Button openUrlButton = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
            Button copyUrlButton = dialog.getButton(DialogInterface.BUTTON_NEUTRAL);
            downloadButton.setOnClickListener((e -> {
                downloadVideo(dialog, e);
            }));
            openUrlButton.setOnClickListener((e -> {
                openUrlInBrowser(dialog, e);
            }));
            copyUrlButton.setOnClickListener((e -> {
                copyUrl(dialog, e);
            }));
        }));
        dialog.show();
        // Widens the window after show() to nine tenths of the screen; the division comes first,
        // so 1085 px gives 108 * 9 = 972 px.
        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        layoutParams.width = getResources().getDisplayMetrics().widthPixels / 10 * 9;
        dialog.getWindow().setAttributes(layoutParams);
    }

    /**
     * Dismisses the dialog and, if the permission is held, queues an Aria download of url under a
     * timestamped file name; otherwise it only asks for the permission, and the user must press
     * again.
     */
    private void downloadVideo(AlertDialog dialog, View e) {
        dialog.dismiss();
        if (!PermissionChecker.isGranted(context, RandomBeautiesActivity.stringDecrypt("", 0))) {
            MainActivity.getPermission(context);
        } else {
            // The file path joins the root path, fixed pieces, the text_sh string and the current
            // time formatted with SimpleDateFormat, so each download gets a new name.
            Aria.download(context)
                    .load(url)
                    .ignoreCheckPermissions()
                    .ignoreFilePathOccupy()
                    .setExtendField(RandomBeautiesActivity.stringDecrypt("", 0))
                    .setFilePath(FileUtils.getRootPath() + RandomBeautiesActivity.stringDecrypt("", 0) + getString(R.string.text_sh) + RandomBeautiesActivity.stringDecrypt("", 0) + new SimpleDateFormat(RandomBeautiesActivity.stringDecrypt("", 0)).format(new Date()) + RandomBeautiesActivity.stringDecrypt("", 0))
                    .create();
            // A duration of 0 is Snackbar.LENGTH_LONG; its action opens DownActivity through
            // openDownloads.
            Snackbar messageBar = Snackbar.make(binding.getRoot(), RandomBeautiesActivity.stringDecrypt("", 0), 0);
            messageBar.setAction(RandomBeautiesActivity.stringDecrypt("", 0), v -> {
                openDownloads(v);
            });
            messageBar.show();
        }
    }

    /**
     * Dismisses the dialog and hands url to whichever activity handles the intent action it
     * builds.
     */
    private void openUrlInBrowser(AlertDialog dialog, View e) {
        dialog.dismiss();
        Uri uri = Uri.parse(url);
        Intent intent = new Intent();
        intent.setAction(RandomBeautiesActivity.stringDecrypt("", 0));
        intent.setData(uri);
        startActivity(intent);
    }

    private void copyUrl(AlertDialog dialog, View e) {
        dialog.dismiss();
        // The service name passed here decides what getSystemService returns, and the result is
        // cast to ClipboardManager.
        ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(RandomBeautiesActivity.stringDecrypt("", 0));
        ClipData clipData = ClipData.newPlainText(RandomBeautiesActivity.stringDecrypt("", 0), url);
        clipboardManager.setPrimaryClip(clipData);
        Toast.makeText(context, RandomBeautiesActivity.stringDecrypt("", 0), Toast.LENGTH_SHORT).show();
    }

    /**
     * The public no-argument constructor lets the platform instantiate the activity.
     */
    public RandomBeautiesActivity() {
    }

}
