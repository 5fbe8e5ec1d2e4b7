/*
 * Qq music search screen built like MusicKgActivity. A search request goes to MusicQqListCallback,
 * static accessors expose state to callbacks, and a cached main-thread task refreshes the progress
 * bar and the open sheet every second. Here the end icon and the sheet button go through
 * MusicQqClickListener kinds 0 and 1. The request URL starts with two strings decoded by
 * MusicQqListCallback.decodeXorHex.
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
import com.app.bbrjk.databinding.ActivityMusicQqBinding;
import com.app.bbrjk.databinding.DialogMusicPlayBinding;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.HashMap;

import utils.CacheUtils;

public class MusicQqActivity extends BaseActivity<ActivityMusicQqBinding> {

    private ArrayList<HashMap<String, Object>> songList = new ArrayList<>();
    private final MediaPlayer mediaPlayer = new MediaPlayer();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private Runnable progressTask;
    private boolean seeking = true;
    private BottomSheetDialog sheet;
    private DialogMusicPlayBinding sheetBinding;

    @Override
    public void initActivity(Bundle savedInstanceState) {
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.transparentStatusBar();
        immersionBar.titleBar(binding.toolbar);
        immersionBar.statusBarDarkFont(getResources().getConfiguration().uiMode != 33);
        immersionBar.navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33);
        immersionBar.init();
        binding.toolbar.setNavigationOnClickListener(v -> finish());
        // The end icon goes through MusicQqClickListener kind 0, while the keyboard search action
        // below calls onPlayClick directly.
        binding.textInputLayout1.setEndIconOnClickListener(new MusicQqClickListener(this, 0));
        binding.textInputEditText1.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                onPlayClick(this, v);
                return true;
            }
            return false;
        });
        sheetBinding = DialogMusicPlayBinding.inflate(LayoutInflater.from(context));
        sheet = new BottomSheetDialog(context, R.style.BottomSheetTheme);
        sheet.setContentView(sheetBinding.getRoot());
        // Selector 1 tells the shared MusicSliderListener that it serves this activity.
        sheetBinding.seekbar.addOnSliderTouchListener(new MusicSliderListener(1, this));
        sheetBinding.button1.setOnClickListener(new MusicQqClickListener(this, 1));
    }

    public static void onPlayClick(MusicQqActivity activity, View view) {
        CacheUtils.showLoading(activity.context);
        // The two decoded constants are joined with the raw search text, with no encoding applied
        // here, after the loading indicator is shown.
        CommonHelpers.getRequest(MusicQqListCallback.decodeXorHex("6e564a4e49035f4a165d45405b530d0c4a4e57524f494b435758571107470b045b530c344a76524c5040065a0147435f121d53564b020251521a424f5c0744560e337c594c424b11464139494d4a394c484a4e393b3d4f3b4d3c4938494b484b3d33444e3d393a2a0219") + MusicQqListCallback.decodeXorHex("2001545e10") + activity.binding.textInputEditText1.getText(), null, null).enqueue(new MusicQqListCallback(activity));
    }

    /**
     * Starts DownActivity with no extras; the view argument is not used.
     */
    public static void onDownloadClick(MusicQqActivity activity, View view) {
        activity.startActivity(new Intent(activity.context, DownActivity.class));
    }

    public static void showSheet(MusicQqActivity activity) {
        activity.sheetBinding.title.setText(activity.binding.nameOne.getText());
        activity.sheetBinding.subTitle.setText(activity.binding.nameTwo.getText());
        // valueTo stays at least 1 and the value is clamped into 0 to valueTo. A duration of -1
        // before media is ready therefore gives a range of 1 and a value of 0.
        activity.sheetBinding.seekbar.setValueTo(Math.max(1, activity.mediaPlayer.getDuration()));
        activity.sheetBinding.seekbar.setValue(Math.min(activity.sheetBinding.seekbar.getValueTo(), Math.max(0, activity.mediaPlayer.getCurrentPosition())));
        activity.sheet.show();
    }

    public static void setSongList(MusicQqActivity activity, ArrayList<HashMap<String, Object>> list) {
        activity.songList = list;
    }

    public static ArrayList<HashMap<String, Object>> getSongList(MusicQqActivity activity) {
        return activity.songList;
    }

    /**
     * getMediaPlayer and getPlayer return the same player.
     */
    public static MediaPlayer getMediaPlayer(MusicQqActivity activity) {
        return activity.mediaPlayer;
    }

    public static MediaPlayer getPlayer(MusicQqActivity activity) {
        return activity.mediaPlayer;
    }

    public static Handler getHandler(MusicQqActivity activity) {
        return activity.handler;
    }

    /**
     * Built once and cached, so posting and removing always refer to one runnable.
     */
    public static Runnable createProgressTask(MusicQqActivity activity) {
        if (activity.progressTask == null) {
            activity.progressTask = () -> {
                activity.binding.progressBar.setProgress(activity.mediaPlayer.getCurrentPosition());
                if (activity.seeking && activity.sheet.isShowing()) {
                    activity.sheetBinding.seekbar.setValueTo(Math.max(1, activity.mediaPlayer.getDuration()));
                    activity.sheetBinding.seekbar.setValue(Math.min(activity.sheetBinding.seekbar.getValueTo(), Math.max(0, activity.mediaPlayer.getCurrentPosition())));
                }
                // Each run schedules the next one second later, so the loop continues until
                // removeCallbacks is called.
                activity.handler.postDelayed(activity.progressTask, 1000);
            };
        }
        return activity.progressTask;
    }

    public static void setSeeking(MusicQqActivity activity, boolean seeking) {
        activity.seeking = seeking;
    }

    public static BottomSheetDialog getSheet(MusicQqActivity activity) {
        return activity.sheet;
    }

    /**
     * Returns null when the sheet is hidden, so callers must check for null.
     */
    public static BottomSheetDialog getSheetIfShown(MusicQqActivity activity) {
        return activity.sheet.isShowing() ? activity.sheet : null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the loop before releasing the player so that no later run queries a released
        // player; createProgressTask ensures there is a runnable to remove.
        handler.removeCallbacks(createProgressTask(this));
        mediaPlayer.release();
    }
}
