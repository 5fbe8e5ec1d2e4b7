/*
 * Mirrors the media session's playback state and track metadata into the music activity's views.
 * Playback changes start or stop the activity's update runnable on its handler and swap the
 * play/pause icons on both the sheet button and the floating button. Metadata changes fill the
 * title fields and enqueue two requests keyed by the media id, whose responses go to
 * UrlLoadCallback. They also rebind every control listener and reset the seek bar range. All of
 * this works on state owned by the activity: its binding, handler and update runnable.
 */
package com.app.music.activity;

import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.support.v4.media.CommonHelpers;

import androidx.constraintlayout.core.state.StaticCallbackDispatcher;

import com.app.video.MusicSliderListener;
import com.app.video.R;
import com.app.video.ViewClickDispatcher;
import com.app.bbrjk.databinding.ActivityMusicBinding;
import com.app.home.fragment.PlayerControlListener;

import util.MusicUtils;

public final class MusicControllerCallback extends MediaControllerCompat.Callback {
    /**
     * Owning activity; its binding, handler and update runnable are read on every callback.
     */
    public final MusicActivity activity;

    // Decodes a hex-encoded string whose bytes are XOR-chained.
    public static String decryptString(final String encryptedString) {
        try {
            final int length = encryptedString.length() / 2;
            final char[] charArray = encryptedString.toCharArray();
            final byte[] allocate = new byte[length];
            // Each pair of characters becomes one byte, the first character giving the high nibble
            // and the second the low nibble.
            for (int i = 0; i < length; ++i) {
                allocate[i] = (byte) ("".indexOf(charArray[i * 2]) << 4 | "".indexOf(charArray[i * 2 + 1]));
            }
            byte b = 110;
            allocate[0] = (byte) (allocate[0] ^ 0x58);
            // Each later byte is XORed with the fixed key and with the previous byte, which has
            // already been decoded at this point, so bytes must be processed strictly in order.
            for (int j = 1; j < length; ++j) {
                allocate[j] = (byte) (b ^ allocate[j] ^ allocate[j - 1]);
            }
            return new String(allocate, "");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public MusicControllerCallback(MusicActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onPlaybackStateChanged(PlaybackStateCompat state) {
        if (state != null) {
            ActivityMusicBinding binding = activity.binding;
            // STATE_NONE and STATE_PAUSED both stop the periodic updates and show the play icon,
            // while STATE_PLAYING starts them; any other state leaves the views untouched.
            switch (state.getState()) {
                case PlaybackStateCompat.STATE_NONE -> {
                    MusicActivity.getHandler(activity).removeCallbacks(MusicActivity.getUpdateRunnable(activity));
                    binding.sheetPlayButton.setIconResource(R.drawable.ic_play_to_pause);
                    binding.playFab.setImageResource(R.drawable.ic_play_to_pause);
                }
                case PlaybackStateCompat.STATE_PLAYING -> {
                    MusicActivity.getHandler(activity).post(MusicActivity.getUpdateRunnable(activity));
                    binding.sheetPlayButton.setIconResource(R.drawable.ic_pause_to_play);
                    binding.playFab.setImageResource(R.drawable.ic_pause_to_play);
                }
                case PlaybackStateCompat.STATE_PAUSED -> {
                    MusicActivity.getHandler(activity).removeCallbacks(MusicActivity.getUpdateRunnable(activity));
                    binding.sheetPlayButton.setIconResource(R.drawable.ic_play_to_pause);
                    binding.playFab.setImageResource(R.drawable.ic_play_to_pause);
                }
            }
        }
    }

    @Override
    public final void onMetadataChanged(MediaMetadataCompat metadata) {
        if (metadata == null) return;
        ActivityMusicBinding binding = activity.binding;
        binding.songName.setText(metadata.getString(decryptString("")));
        binding.singerName.setText(metadata.getString(decryptString("")));
        binding.sheetName.setText(metadata.getString(decryptString("")));
        binding.sheetSubname.setText(metadata.getString(decryptString("")));
        // Two requests are built from a prefix plus the same media id; the first argument of
        // UrlLoadCallback (0 or 1) tells the two responses apart.
        String url = decryptString("") + metadata.getDescription().getMediaId();
        CommonHelpers.getRequest(url, null, null).enqueue(new UrlLoadCallback(0, this));
        url = decryptString("") + metadata.getDescription().getMediaId();
        CommonHelpers.getRequest(url, null, null).enqueue(new UrlLoadCallback(1, this));

        // The duration-like long is cast to int here, but the seek bar below receives it as a
        // long.
        binding.progressCircular.setMax((int) metadata.getLong(decryptString("")));
        binding.sheetPlayButton.setOnClickListener(new PlayerControlListener(2));
        binding.playFab.setOnClickListener(new PlayerControlListener(3));
        binding.nextButton.setOnClickListener(new PlayerControlListener(4));
        binding.prevButton.setOnClickListener(new PlayerControlListener(5));
        // These listeners are recreated on each metadata change so they capture the new metadata
        // instance rather than the previous track's.
        binding.switchButton.setOnClickListener(new MetadataClickListener(this, metadata, 0));
        binding.sheetListButton.setOnClickListener(new MetadataClickListener(this, metadata, 1));
        binding.listButton.setOnClickListener(new ViewClickDispatcher(19, this));
        try {
            // The value is reset to 0 before the new end is set, so it lies inside the new range;
            // if the slider still rejects the values, the exception is logged and the old range
            // stays.
            binding.seekbar.setValueFrom(0);
            binding.seekbar.setValue(0);
            binding.seekbar.setValueTo(metadata.getLong(decryptString("")));
            binding.seekbar.setLabelFormatter(new StaticCallbackDispatcher(16));
        } catch (IllegalStateException ignored) {
            ignored.printStackTrace();
        }
        // The total-time label uses the same metadata long, cast to int, formatted by MusicUtils.
        binding.max.setText(MusicUtils.formatTime((int) metadata.getLong(decryptString(""))));
        binding.seekbar.addOnChangeListener(new SeekbarListener(this));
        binding.seekbar.addOnSliderTouchListener(new MusicSliderListener(3, this));
    }
}
