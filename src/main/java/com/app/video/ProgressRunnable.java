/*
 * Each run checks the owner's running flag and whether its player is playing, clamps the current
 * position to the slider's maximum, and then reposts itself. Every owner exposes its player,
 * slider and scheduler through static accessors. MusicOneFragment and MusicTwoFragment schedule on
 * a container View, and the others use a Handler. The loop has no stop of its own: the owner must
 * remove this exact instance, as SheetDismissListener does.
 */
package com.app.video;

import com.app.home.fragment.HlxAppFragment;
import com.app.home.fragment.HlxSqAppFragment;
import com.app.home.fragment.MusicOneFragment;
import com.app.home.fragment.MusicTwoFragment;
import com.app.home.fragment.SniffAudioFragment;

/**
 * Moves a player sheet's slider along with playback and posts itself again every second. kind picks
 * the owner type: 3 HlxAppFragment, 4 HlxSqAppFragment, 5 MusicOneFragment, 6 MusicTwoFragment,
 * anything else SniffAudioFragment.
 */
public final class ProgressRunnable implements Runnable {
    /**
     * Must match the real class of target, or the cast in run throws ClassCastException.
     */
    public final int kind;
    public final Object target;

    public ProgressRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        // Every branch reposts whether or not the player is playing, so the loop keeps running
        // while playback is paused.
        switch (kind) {
            case 3: {
                HlxAppFragment fragment = (HlxAppFragment) target;
                if (HlxAppFragment.isPlaying(fragment) && HlxAppFragment.getMediaPlayer(fragment).isPlaying()) {
                    // Math.min keeps the value within the slider's range, which the slider
                    // requires: a position of 185000 with valueTo 180000 sets 180000.
                    HlxAppFragment.getSeekBar(fragment).setValue(Math.min(HlxAppFragment.getMediaPlayer(fragment).getCurrentPosition(), HlxAppFragment.getSeekBar(fragment).getValueTo()));
                }
                HlxAppFragment.getHandler(fragment).postDelayed(this, 1000);
                return;
            }
            case 4: {
                HlxSqAppFragment fragment = (HlxSqAppFragment) target;
                if (HlxSqAppFragment.getIsRunning(fragment) && HlxSqAppFragment.getMediaPlayer(fragment).isPlaying()) {
                    // Same clamp as kind 3, gated by getIsRunning instead of isPlaying.
                    HlxSqAppFragment.getSeekBar(fragment).setValue(Math.min(HlxSqAppFragment.getMediaPlayer(fragment).getCurrentPosition(), HlxSqAppFragment.getSeekBar(fragment).getValueTo()));
                }
                HlxSqAppFragment.getHandler(fragment).postDelayed(this, 1000);
                return;
            }
            case 5: {
                MusicOneFragment fragment = (MusicOneFragment) target;
                if (MusicOneFragment.getIs(fragment) && MusicOneFragment.getPlayer(fragment).isPlaying()) {
                    MusicOneFragment.getSlider(fragment).setValue(Math.min(MusicOneFragment.getPlayer(fragment).getCurrentPosition(), MusicOneFragment.getSlider(fragment).getValueTo()));
                }
                // View.postDelayed runs on the UI thread. Removal must go through the same View,
                // which is why SheetDismissListener uses getContainer.
                MusicOneFragment.getContainer(fragment).postDelayed(this, 1000);
                return;
            }
            case 6: {
                MusicTwoFragment fragment = (MusicTwoFragment) target;
                if (MusicTwoFragment.getIs(fragment) && MusicTwoFragment.getPlayer(fragment).isPlaying()) {
                    MusicTwoFragment.getSlider(fragment).setValue(Math.min(MusicTwoFragment.getPlayer(fragment).getCurrentPosition(), MusicTwoFragment.getSlider(fragment).getValueTo()));
                }
                MusicTwoFragment.getContainer(fragment).postDelayed(this, 1000);
                return;
            }
            // Covers every kind outside 3 to 6, so any other value is treated as a
            // SniffAudioFragment.
            default: {
                SniffAudioFragment fragment = (SniffAudioFragment) target;
                if (SniffAudioFragment.getIs(fragment) && SniffAudioFragment.getMediaPlayer(fragment).isPlaying()) {
                    SniffAudioFragment.getSeekBar(fragment).setValue(Math.min(SniffAudioFragment.getMediaPlayer(fragment).getCurrentPosition(), SniffAudioFragment.getSeekBar(fragment).getValueTo()));
                }
                SniffAudioFragment.getHandler(fragment).postDelayed(this, 1000);
                return;
            }
        }
    }
}
