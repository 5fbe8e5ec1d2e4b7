/*
 * Search screen that sends the entered text as a GET request, passes the response to
 * MusicWyyListCallback, and plays results through one MediaPlayer, with progress shown in the
 * toolbar bar and in a bottom sheet. Static accessors let the listener and callback classes read
 * and replace the song list, reach the player, handler and sheet, and toggle the seeking flag. The
 * sheet and its binding are built in initActivity, so showSheet and the progress task must not run
 * before it. The progress task reposts itself every second on the main looper until onDestroy
 * removes it and then releases the player.
 */
package com.app.video;

import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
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

public class MusicWyyActivity extends BaseActivity<ActivityMusicQqBinding> {

    /**
     * Starts empty and is replaced as a whole by setSongList, never appended to.
     */
    private ArrayList<HashMap<String, Object>> songList = new ArrayList<>();
    /**
     * One player serves the whole activity; it is released only in onDestroy and cannot be used
     * after that.
     */
    private final MediaPlayer mediaPlayer = new MediaPlayer();
    /**
     * Bound to the main looper, so the progress task can touch views directly.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Built lazily by createProgressTask and then reused, so the instance that is posted is the
     * same one onDestroy removes, because removeCallbacks matches by identity.
     */
    private Runnable progressTask;
    /**
     * While false, the progress task stops moving the sheet slider and leaves it where it is; only
     * setSeeking changes it, and it starts true.
     */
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
        binding.textInputLayout1.setEndIconOnClickListener(new MusicWyyClickListener(this, 0));
        // The keyboard search action calls onPrimaryClick directly, so it sends the same request
        // as the end icon.
        binding.textInputEditText1.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                onPrimaryClick(this, v);
                // Returning true consumes the action so the keyboard does no default handling of
                // its own.
                return true;
            }
            return false;
        });
        // The sheet is built once here and reused; showSheet only refreshes its text and slider
        // before showing it.
        sheetBinding = DialogMusicPlayBinding.inflate(LayoutInflater.from(context));
        sheet = new BottomSheetDialog(context, R.style.BottomSheetTheme);
        sheet.setContentView(sheetBinding.getRoot());
        sheetBinding.seekbar.addOnSliderTouchListener(new MusicSliderListener(2, this));
        sheetBinding.button1.setOnClickListener(new MusicWyyClickListener(this, 1));
    }

    /**
     * Shows the loading dialog, then builds the URL from two decoded pieces followed by the
     * URI-encoded field text, so spaces and reserved characters stay inside one value. An empty
     * field is still sent.
     */
    public static void onPrimaryClick(MusicWyyActivity activity, View view) {
        CacheUtils.showLoading(activity.context);
        CommonHelpers.getRequest(MusicWyyListCallback.decodeXorHex("64697571763c607529627a7f646c32337571686d7076747c6867682e3878343b646c333e765f4d736f7f495d7b7523653e787c602d226c69743d3d6e6d257d7063387b69310c4366737d742e797e06767275067377757106040270047203760776747774020c7b71020605153d26") + MusicWyyListCallback.decodeXorHex("2a347f25") + Uri.encode(String.valueOf(activity.binding.textInputEditText1.getText())), null, null).enqueue(new MusicWyyListCallback(activity));
    }

    public static void onSecondaryClick(MusicWyyActivity activity, View view) {
        activity.startActivity(new Intent(activity.context, DownActivity.class));
    }

    /**
     * Copies both title rows into the sheet and syncs the slider with the player. valueTo is at
     * least 1 because getDuration can return 0 or -1 before a source is ready, and the position is
     * clamped into range: a duration of -1 gives valueTo 1 and a value of at most 1.
     */
    public static void showSheet(MusicWyyActivity activity) {
        activity.sheetBinding.title.setText(activity.binding.nameOne.getText());
        activity.sheetBinding.subTitle.setText(activity.binding.nameTwo.getText());
        activity.sheetBinding.seekbar.setValueTo(Math.max(1, activity.mediaPlayer.getDuration()));
        activity.sheetBinding.seekbar.setValue(Math.min(activity.sheetBinding.seekbar.getValueTo(), Math.max(0, activity.mediaPlayer.getCurrentPosition())));
        activity.sheet.show();
    }

    public static void setSongList(MusicWyyActivity activity, ArrayList<HashMap<String, Object>> list) {
        activity.songList = list;
    }

    public static ArrayList<HashMap<String, Object>> getSongList(MusicWyyActivity activity) {
        return activity.songList;
    }

    public static MediaPlayer getMediaPlayer(MusicWyyActivity activity) {
        return activity.mediaPlayer;
    }

    /**
     * Returns the same player as getMediaPlayer.
     */
    public static MediaPlayer getPlayer(MusicWyyActivity activity) {
        return activity.mediaPlayer;
    }

    public static Handler getHandler(MusicWyyActivity activity) {
        return activity.handler;
    }

    /**
     * Only creates the task and never posts it, so the caller must post the first run. Each run
     * sets the toolbar progress bar and updates the sheet slider only while seeking is true and
     * the sheet is showing. Every post starts a chain that keeps reposting until removeCallbacks
     * drops all queued copies.
     */
    public static Runnable createProgressTask(MusicWyyActivity activity) {
        if (activity.progressTask == null) {
            activity.progressTask = () -> {
                activity.binding.progressBar.setProgress(activity.mediaPlayer.getCurrentPosition());
                if (activity.seeking && activity.sheet.isShowing()) {
                    activity.sheetBinding.seekbar.setValueTo(Math.max(1, activity.mediaPlayer.getDuration()));
                    activity.sheetBinding.seekbar.setValue(Math.min(activity.sheetBinding.seekbar.getValueTo(), Math.max(0, activity.mediaPlayer.getCurrentPosition())));
                }
                // The repost has no condition, so the loop stops only through removeCallbacks.
                activity.handler.postDelayed(activity.progressTask, 1000);
            };
        }
        return activity.progressTask;
    }

    public static void setSeeking(MusicWyyActivity activity, boolean seeking) {
        activity.seeking = seeking;
    }

    public static BottomSheetDialog getSheet(MusicWyyActivity activity) {
        return activity.sheet;
    }

    public static BottomSheetDialog getSheetIfShown(MusicWyyActivity activity) {
        // Returns null while the sheet is hidden, so callers must check for null.
        return activity.sheet.isShowing() ? activity.sheet : null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Calling createProgressTask here makes sure a task exists to remove. It is removed before
        // release so no queued run reads a released player.
        handler.removeCallbacks(createProgressTask(this));
        mediaPlayer.release();
    }
}
