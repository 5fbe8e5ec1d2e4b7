/*
 * Lists audio entries that are pushed in through addImages and cleared through removeDataAll, and
 * plays a tapped entry in a bottom sheet using one MediaPlayer shared by every sheet.
 * showPlayerSheet resets the player, sets the source and starts asynchronous preparation.
 * onPlayerPrepared then starts playback, sizes the slider to the track and posts the progress
 * runnable on the handler. resetPlayer and onDestroyView both remove that runnable again. The
 * adapter and player exist only after onInitView, and static accessors expose the private state to
 * the helper objects created here.
 */
package com.app.home.fragment;

import utils.CacheUtils;
import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.app.video.DialogShowListener;
import com.app.video.DismissClickListener;
import com.app.video.PlaybackPreparedListener;
import com.app.video.ProgressRunnable;
import com.app.video.SheetDismissListener;
import com.app.video.R;
import com.app.bbrjk.adapter.AudioSniffAdapter;
import com.app.bbrjk.base.BaseFragment;
import com.app.bbrjk.databinding.DialogMusicPlayBinding;
import com.app.bbrjk.databinding.FragmentSniffImageBinding;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.slider.Slider;
import com.google.gson.JsonSyntaxException;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Objects;

import jp.wasabeef.recyclerview.animators.SlideInUpAnimator;

public class SniffAudioFragment extends BaseFragment< FragmentSniffImageBinding> {
    /**
     * The same instance is posted in onPlayerPrepared and removed in resetPlayer and
     * onDestroyView, so removal finds the pending task.
     */
    private Runnable runnable = new ProgressRunnable(7, this);
    /**
     * Bound to the looper of the thread that constructs the fragment, so posted progress ticks run
     * on that thread.
     */
    private final Handler handler = new Handler(Looper.myLooper());
    private ArrayList< HashMap<String, Object>> listmap = new ArrayList<>();
    private AudioSniffAdapter audioSniffAdapter;
    private MediaPlayer mediaPlayer;
    /**
     * Points at the slider of the most recently shown sheet and stays null until the first sheet
     * is shown.
     */
    private Slider seekBar;
    /**
     * Starts true and is read or written only through getIs and setIs.
     */
    private boolean is = true;

    @SuppressLint("NotifyDataSetChanged")
    public void addImages(HashMap<String, Object> c) {
        // Needs onInitView to have run first, because the adapter is created there.
        audioSniffAdapter.addData(c);
    }

    public void removeDataAll() {
        audioSniffAdapter.removeDataAll();

    }

    @Override
    public void lazyLoad() {

    }

    @Override
    public void onInitView(Bundle _savedInstanceState, FragmentSniffImageBinding binding, FragmentActivity _activity) {
        RecyclerView.ItemAnimator animator = new SlideInUpAnimator();
        animator.setAddDuration(400L);
        binding.rv.setItemAnimator(animator);
        // Lets up to 9999 off-screen item views stay cached instead of being rebound.
        binding.rv.setItemViewCacheSize(9999);
        // Every sheet reuses this one player, and a recreated view builds a fresh one after
        // onDestroyView releases it.
        mediaPlayer = new MediaPlayer();
        audioSniffAdapter = new AudioSniffAdapter(listmap);
        audioSniffAdapter.setOnItemClickListener(new SniffAudioItemHandler(this));
        binding.rv.setAdapter(audioSniffAdapter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pending progress ticks are removed before the release, so none runs afterwards.
        handler.removeCallbacks(runnable);
        mediaPlayer.release();
    }

    public static void showPlayerSheet(SniffAudioFragment fragment, View view, HashMap item, int position) {
        try {
            final com.app.bbrjk.databinding.DialogMusicPlayBinding playerBinding = com.app.bbrjk.databinding.DialogMusicPlayBinding.inflate(LayoutInflater.from(fragment.context));
            final BottomSheetDialog bottomSheet = new BottomSheetDialog(fragment.context, R.style.BottomSheetTheme);
            bottomSheet.setContentView(playerBinding.getRoot());
            bottomSheet.setOnShowListener(new DialogShowListener(fragment, bottomSheet, playerBinding, 6));
            bottomSheet.setOnDismissListener(new SheetDismissListener(5, fragment));
            bottomSheet.show();
            bottomSheet.getWindow().setWindowAnimations(R.style.BottomSheetAnim);

            CacheUtils.setCornerRadius(fragment.context, playerBinding.getRoot(), 24, 24, 0, 0);

            playerBinding.title.setText(stringDecrypt("", 6));
            playerBinding.subTitle.setText(String.valueOf(item.get(stringDecrypt("", 6))));
            // Stored before preparation starts, so it is already set when onPlayerPrepared reads
            // it.
            fragment.seekBar = playerBinding.seekbar;
            try {
                // setDataSource is only legal in the Idle state, so a player left playing or
                // prepared by an earlier sheet must be reset first or it throws
                // IllegalStateException.
                fragment.mediaPlayer.reset();
                fragment.mediaPlayer.setDataSource(String.valueOf(item.get(stringDecrypt("", 6))));
                // Returns at once, and playback begins only when the prepared listener fires.
                fragment.mediaPlayer.prepareAsync();
                fragment.mediaPlayer.setOnPreparedListener(new PlaybackPreparedListener(5, fragment));
                fragment.mediaPlayer.setOnCompletionListener(new PlaybackCompletionListener(bottomSheet, 2));
            } catch (IOException e) {
                e.printStackTrace();
                // A source that cannot be opened closes the sheet right away.
                bottomSheet.dismiss();
            }
            playerBinding.button1.setOnClickListener(new DismissClickListener(bottomSheet, 3));

        } catch (JsonSyntaxException | NullPointerException e) {
            e.printStackTrace();
        }
    }

    /**
     * Puts the player back in Idle and stops the progress ticks, undoing what onPlayerPrepared set
     * up.
     */
    public static void resetPlayer(SniffAudioFragment fragment, DialogInterface dlg) {
        fragment.mediaPlayer.reset();
        fragment.handler.removeCallbacks(fragment.runnable);
    }

    public static void onSheetShown(SniffAudioFragment fragment, BottomSheetDialog dialog, DialogMusicPlayBinding playerBinding, DialogInterface dlg) {
        // Looks up the Material bottom-sheet container inside the dialog, and requireNonNull turns
        // a missing container into an immediate NullPointerException.
        FrameLayout layout = (FrameLayout) dialog.findViewById(com.google.android.material.R.id.design_bottom_sheet);
        Objects.requireNonNull(layout);
        BottomSheetBehavior behavior = BottomSheetBehavior.from(layout);
        // Expanded straight away, so the whole player layout shows rather than the peek height.
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        behavior.addBottomSheetCallback(new SheetStateCallback(fragment, playerBinding));
    }

    public static String formatSeekLabel(SniffAudioFragment fragment, float val) {
        // The slider value is in milliseconds and is truncated, so 1234.9 becomes 1234.
        return fragment.formatTime((int) val);
    }

    public static void dismissSheet(BottomSheetDialog dialog, View view) {
        dialog.dismiss();
    }

    public static void onPlayerPrepared(SniffAudioFragment fragment, MediaPlayer mediaPlayer) {
        mediaPlayer.start();
        // The slider runs from 0 to the track length in milliseconds.
        fragment.seekBar.setValueTo(mediaPlayer.getDuration());
        fragment.seekBar.setValue(0);
        fragment.seekBar.setLabelFormatter(new SniffAudioItemHandler(fragment));
        fragment.seekBar.addOnSliderTouchListener(new SliderTouchListener(fragment, mediaPlayer, 2));
        fragment.handler.post(fragment.runnable);
    }

    public static void dismissOnComplete(BottomSheetDialog dialog, MediaPlayer mediaPlayer) {
        dialog.dismiss();
    }

    /**
     * These accessors let the helper objects created in this class read and change the private
     * player, slider, handler and flag.
     */
    public static Handler getHandler(SniffAudioFragment fragment) {
        return fragment.handler;
    }

    public static boolean getIs(SniffAudioFragment fragment) {
        return fragment.is;
    }

    public static MediaPlayer getMediaPlayer(SniffAudioFragment fragment) {
        return fragment.mediaPlayer;
    }

    public static Slider getSeekBar(SniffAudioFragment fragment) {
        return fragment.seekBar;
    }

    public static void setIs(SniffAudioFragment fragment, boolean is) {
        fragment.is = is;
    }

    // Decodes an encoded string constant; returns "" on failure.
    public static String stringDecrypt(String encoded, int key) {
        try {
            int length = encoded.length() / 2;
            char[] chars = encoded.toCharArray();
            byte[] bytes = new byte[length];
            for (int index = 0; index < length; index++) {
                int charIndex = index * 2;
                int high = "".indexOf(chars[charIndex]) << 4;
                bytes[index] = (byte) ("".indexOf(chars[charIndex + 1]) | high);
            }
            // With key 6 the mask is 6 ^ 0x59 = 0x5F; the chaining is the same as in OneFragment's
            // decoder, but with other constants.
            byte mask = (byte) (key ^ 0x59);
            byte current = (byte) (bytes[0] ^ 0x60);
            bytes[0] = current;
            for (int index = 1; index < length; index++) {
                current = (byte) (current ^ bytes[index] ^ mask);
                bytes[index] = current;
            }
            return new String(bytes, "");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    private String formatTime(int milliSeconds) {
        // Treats the position as milliseconds since the epoch and formats it with a pattern that
        // is decoded, with a new formatter built, on every call.
        @SuppressLint("SimpleDateFormat") Date date = new Date(milliSeconds);
        SimpleDateFormat formatter = new SimpleDateFormat(stringDecrypt("", 6));
        return formatter.format(date);

    }
}
