/*
 * Kg music search screen. A search from the end icon or the keyboard requests results for
 * MusicKgLoadCallback, and outside callbacks reach private state through static getters and
 * setters. One MediaPlayer, a main-thread Handler and a cached progress task update the progress
 * bar every second, and also the sheet slider while the sheet is open and seeking is true. The
 * sheet is built once in initActivity and reused; onDestroy stops the loop and releases the
 * player.
 */
package com.app.video;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.media.CommonHelpers;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import com.app.bbrjk.base.BaseActivity;
import com.app.bbrjk.databinding.ActivityMusicKgBinding;
import com.app.bbrjk.databinding.DialogMusicPlayBinding;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.HashMap;

import utils.CacheUtils;

public class MusicKgActivity extends BaseActivity<ActivityMusicKgBinding> {

    private HashMap<String, Object> dataMap = new HashMap<>();
    private ArrayList<HashMap<String, Object>> songList = new ArrayList<>();
    /**
     * The quality labels are decoded when the activity is constructed; qualityIndex starts at 0
     * and nothing here changes it.
     */
    private final String[] qualities = {stringDecrypt("", 9), stringDecrypt("", 9), stringDecrypt("", 9)};
    private int qualityIndex = 0;
    /**
     * Created together with the activity and released only in onDestroy; after that, anything
     * returned by getPlayer must not be used.
     */
    private final MediaPlayer mediaPlayer = new MediaPlayer();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private Runnable progressTask;
    /**
     * While false, the progress task leaves the sheet slider alone, so it does not fight a touch
     * on the slider; setSeeking is the only writer.
     */
    private boolean seeking = true;
    private BottomSheetDialog sheet;
    private DialogMusicPlayBinding sheetBinding;

    /**
     * Reads two characters per byte from an alphabet string, then undoes a chained XOR whose step
     * value comes from p. Any exception is logged and gives an empty string. Every call in this
     * file passes 9.
     */
    public static String stringDecrypt(String key, int p) {
        try {
            int len = key.length() >> 1;
            char[] keyByte = key.toCharArray();
            byte[] keyBytes = new byte[len];
            // two characters per byte, looked up in the alphabet
            for (int i = 0; i < len; i++) {
                keyBytes[i] = (byte) (("".indexOf(keyByte[2 * i]) << 4) | "".indexOf(keyByte[2 * i + 1]));
            }
            // t is fixed for the whole call, and each later byte is combined with the previous
            // decoded byte, so one wrong byte corrupts everything after it.
            byte t = (byte) (p ^ 0x46);
            // undo the chained XOR
            byte dec = (byte) (keyBytes[0] ^ 0x21);
            keyBytes[0] = dec;
            for (int i = 1; i < len; i++) {
                dec = (byte) (dec ^ keyBytes[i] ^ t);
                keyBytes[i] = dec;
            }
            return new String(keyBytes, "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    @Override
    public void initActivity(Bundle savedInstanceState) {
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.transparentStatusBar();
        immersionBar.titleBar(binding.toolbar);
        // Both bar-icon settings use the same uiMode test, so they always switch together.
        immersionBar.statusBarDarkFont(getResources().getConfiguration().uiMode != 33);
        immersionBar.navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33);
        immersionBar.init();
        binding.toolbar.setNavigationOnClickListener(v -> finish());
        // The end icon and the keyboard search action both go through onSearchClick, so the two
        // ways of searching send the same request.
        binding.textInputLayout1.setEndIconOnClickListener(v -> onSearchClick(this, v));
        binding.textInputEditText1.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                onSearchClick(this, v);
                // Returning true marks the search action as handled; other actions return false
                // and keep their default behaviour.
                return true;
            }
            return false;
        });
        // The sheet and its binding are created once here. showSheet and the progress task only
        // refresh them, so neither may run before initActivity.
        sheetBinding = DialogMusicPlayBinding.inflate(LayoutInflater.from(context));
        sheet = new BottomSheetDialog(context, R.style.BottomSheetTheme);
        sheet.setContentView(sheetBinding.getRoot());
        // Selector 0 tells the shared MusicSliderListener that it serves this activity.
        sheetBinding.seekbar.addOnSliderTouchListener(new MusicSliderListener(0, this));
        sheetBinding.button1.setOnClickListener(v -> startActivity(new Intent(context, DownActivity.class)));
    }

    public static void onSearchClick(MusicKgActivity activity, View view) {
        CacheUtils.showLoading(activity.context);
        // The URL ends with the raw field text, with no encoding applied here.
        CommonHelpers.getRequest(stringDecrypt("", 9) + activity.binding.textInputEditText1.getText(), null, null).enqueue(new MusicKgLoadCallback(activity));
    }

    public static void showSheet(MusicKgActivity activity) {
        activity.sheetBinding.title.setText(activity.binding.nameOne.getText());
        activity.sheetBinding.subTitle.setText(activity.binding.nameTwo.getText());
        // getDuration can be -1 before media is ready, so valueTo is kept at least 1 and the value
        // is clamped into 0 to valueTo. For example, duration -1 and position 0 give a range of 1
        // and a value of 0, which keeps the slider's value inside its range.
        activity.sheetBinding.seekbar.setValueTo(Math.max(1, activity.mediaPlayer.getDuration()));
        activity.sheetBinding.seekbar.setValue(Math.min(activity.sheetBinding.seekbar.getValueTo(), Math.max(0, activity.mediaPlayer.getCurrentPosition())));
        activity.sheet.show();
    }

    /**
     * The list is stored, not copied, so the caller and the activity share the same object; the
     * same holds for setSongInfo.
     */
    public static void setSongList(MusicKgActivity activity, ArrayList<HashMap<String, Object>> list) {
        activity.songList = list;
    }

    public static ArrayList<HashMap<String, Object>> getAdapterList(MusicKgActivity activity) {
        return activity.songList;
    }

    public static void setSongInfo(MusicKgActivity activity, HashMap<String, Object> map) {
        activity.dataMap = map;
    }

    public static HashMap<String, Object> getDataMap(MusicKgActivity activity) {
        return activity.dataMap;
    }

    public static String[] getQualities(MusicKgActivity activity) {
        return activity.qualities;
    }

    public static int getQualityIndex(MusicKgActivity activity) {
        return activity.qualityIndex;
    }

    public static MediaPlayer getPlayer(MusicKgActivity activity) {
        return activity.mediaPlayer;
    }

    public static Handler getHandler(MusicKgActivity activity) {
        return activity.handler;
    }

    /**
     * The runnable is built once and cached, so every caller, including onDestroy, gets the same
     * object and removeCallbacks can find what was posted.
     */
    public static Runnable createProgressTask(MusicKgActivity activity) {
        if (activity.progressTask == null) {
            activity.progressTask = () -> {
                activity.binding.progressBar.setProgress(activity.mediaPlayer.getCurrentPosition());
                // The sheet slider is only refreshed while the sheet is visible and seeking is
                // true; the main progress bar updates on every run.
                if (activity.seeking && activity.sheet.isShowing()) {
                    activity.sheetBinding.seekbar.setValueTo(Math.max(1, activity.mediaPlayer.getDuration()));
                    activity.sheetBinding.seekbar.setValue(Math.min(activity.sheetBinding.seekbar.getValueTo(), Math.max(0, activity.mediaPlayer.getCurrentPosition())));
                }
                // The task reposts itself each second, so a single post starts a loop that only
                // removeCallbacks stops.
                activity.handler.postDelayed(activity.progressTask, 1000);
            };
        }
        return activity.progressTask;
    }

    public static void setSeeking(MusicKgActivity activity, boolean seeking) {
        activity.seeking = seeking;
    }

    public static BottomSheetDialog getSheet(MusicKgActivity activity) {
        return activity.sheet;
    }

    /**
     * Returns null when the sheet is hidden, so callers must check for null.
     */
    public static BottomSheetDialog getSheetIfShown(MusicKgActivity activity) {
        return activity.sheet.isShowing() ? activity.sheet : null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Calling createProgressTask guarantees there is a runnable to remove even if playback
        // never started. Stopping the loop before release keeps it from querying a released
        // player.
        handler.removeCallbacks(createProgressTask(this));
        mediaPlayer.release();
    }
}
