package com.app.home.fragment;

import android.media.MediaPlayer;

import com.google.android.material.slider.Slider;

/**
 * Slider touch listener shared across the three audio player dialogs.
 */
public final class SliderTouchListener implements com.google.android.material.slider.u16f1u16f1u16f1u16f1u16f2 {
    /**
     * kind decides how target is cast: 0 needs a SniffResultCallback hosting a MusicOneFragment, 1
     * one hosting a TwoFragmentHolder, anything else a SniffAudioFragment. A mismatch throws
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
    public final void ᛱᛱᛱᛱᛱ(com.google.android.material.slider.u16f1u16f1u16f1u16f1u16f6_2 slider) {
        // This callback only passes false to the owner's flag. The other callback seeks first and
        // then passes true.
        switch (kind) {
            case 0:
                MusicOneFragment.setSeeking((MusicOneFragment) ((SniffResultCallback) target).host, false);
                break;
            case 1:
                MusicTwoFragment.setSeeking(((TwoFragmentHolder) ((SniffResultCallback) target).host).fragment, false);
                break;
            default:
                SniffAudioFragment.setIs(((SniffAudioFragment) target), false);
                break;
        }
    }

    @Override
    public final void ᛱᛱᛱᛱᛲ(com.google.android.material.slider.u16f1u16f1u16f1u16f1u16f6_2 slider) {
        switch (kind) {
            case 0: {
                // The slider value is truncated to int and used as the seekTo position in
                // milliseconds, e.g. 12345.9 becomes 12345.
                int position = (int) ((Slider) slider).getValue();
                player.seekTo(position);
                MusicOneFragment.setSeeking((MusicOneFragment) ((SniffResultCallback) target).host, true);
                break;
            }
            case 1: {
                int position2 = (int) ((Slider) slider).getValue();
                player.seekTo(position2);
                MusicTwoFragment.setSeeking(((TwoFragmentHolder) ((SniffResultCallback) target).host).fragment, true);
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
