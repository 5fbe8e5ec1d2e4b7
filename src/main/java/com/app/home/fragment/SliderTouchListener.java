/*
 * Handles drags on an audio player's seek slider for three screens, picked by kind. When a drag
 * starts it sets a flag on the target screen to false. When the drag ends it seeks the shared
 * MediaPlayer to the slider's value and only then sets the flag back to true.
 */
package com.app.home.fragment;

import android.media.MediaPlayer;

import com.google.android.material.slider.Slider;

/**
 * Slider touch listener shared across the three audio player dialogs.
 */
public final class SliderTouchListener implements Slider.OnSliderTouchListener {
    /**
     * kind decides how target is cast: 0 needs a PlayOrNextPageCallback hosting a MusicOneFragment, 1
     * one hosting a MusicTwoCallback, anything else a SniffAudioFragment. A mismatch throws
     * ClassCastException.
     */
    public final int kind;
    public final Object target;
    public final MediaPlayer player;

    public SliderTouchListener(Object target, MediaPlayer player, int kind) {
        this.kind = kind;
        this.target = target;
        this.player = player;
    }

    @Override
    public final void onStartTrackingTouch(Slider slider) {
        // The flag is false for as long as the finger is down; each kind uses the same cast here
        // as in onStopTrackingTouch.
        switch (kind) {
            case 0:
                MusicOneFragment.setSeeking((MusicOneFragment) ((PlayOrNextPageCallback) target).host, false);
                break;
            case 1:
                // For kind 1 the host is a MusicTwoCallback, and the flag set is the one on the
                // MusicTwoFragment held in its fragment field.
                MusicTwoFragment.setSeeking(((MusicTwoCallback) ((PlayOrNextPageCallback) target).host).fragment, false);
                break;
            default:
                SniffAudioFragment.setIs(((SniffAudioFragment) target), false);
                break;
        }
    }

    @Override
    public final void onStopTrackingTouch(Slider slider) {
        switch (kind) {
            case 0: {
                // The float value is truncated toward zero (1234.9 becomes 1234) and passed to
                // seekTo, which MediaPlayer reads as milliseconds.
                int position = (int) ((Slider) slider).getValue();
                player.seekTo(position);
                MusicOneFragment.setSeeking((MusicOneFragment) ((PlayOrNextPageCallback) target).host, true);
                break;
            }
            case 1: {
                int position2 = (int) ((Slider) slider).getValue();
                player.seekTo(position2);
                MusicTwoFragment.setSeeking(((MusicTwoCallback) ((PlayOrNextPageCallback) target).host).fragment, true);
                break;
            }
            default:
                int position3 = (int) ((Slider) slider).getValue();
                player.seekTo(position3);
                SniffAudioFragment.setIs(((SniffAudioFragment) target), true);
                break;
        }
    }
}
