/*
 * Handles touches on a seek slider for several player screens, picked by type: 0, 1 and 2 are
 * MusicKgActivity, MusicQqActivity and MusicWyyActivity, and any other value means target is a
 * MusicControllerCallback. For the three activities a touch start clears the seeking flag and a
 * touch end seeks that activity's player to the slider value, then sets the flag. For the
 * controller case a touch start does nothing and a touch end seeks through the media session only
 * while MusicActivity reports playback. Target must match type, or the cast throws
 * ClassCastException.
 */
package com.app.video;

import android.support.v4.media.session.MediaControllerCompat;

import com.app.music.activity.MusicActivity;
import com.app.music.activity.MusicControllerCallback;
import com.google.android.material.slider.Slider;

import playerholder.PlayerServiceHolder;

public final class MusicSliderListener implements Slider.OnSliderTouchListener {
    /**
     * Cast according to type each time a touch event arrives.
     */
    public final Object target;
    public final int type;

    public MusicSliderListener(int i, Object obj) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public final void onStartTrackingTouch(Slider slider) {
        switch (this.type) {
            case 0:
                Slider slider2 = (Slider) slider;
                MusicKgActivity.setSeeking((MusicKgActivity) this.target, false);
                return;
            case 1:
                Slider slider3 = (Slider) slider;
                MusicQqActivity.setSeeking((MusicQqActivity) this.target, false);
                return;
            case 2:
                Slider slider4 = (Slider) slider;
                MusicWyyActivity.setSeeking((MusicWyyActivity) this.target, false);
                return;
            default:
                // The controller case needs no action when dragging starts.
                Slider slider1 = (Slider) slider;
                return;
        }
    }

    @Override
    public final void onStopTrackingTouch(Slider slider) {
        switch (this.type) {
            case 0:
                Slider slider2 = (Slider) slider;
                MusicKgActivity musicKgActivity = (MusicKgActivity) this.target;
                // The float value is truncated to int, so 12345.9 seeks to 12345.
                MusicKgActivity.getPlayer(musicKgActivity).seekTo((int) slider2.getValue());
                MusicKgActivity.setSeeking(musicKgActivity, true);
                return;
            case 1:
                Slider slider3 = (Slider) slider;
                MusicQqActivity musicQqActivity = (MusicQqActivity) this.target;
                MusicQqActivity.getPlayer(musicQqActivity).seekTo((int) slider3.getValue());
                MusicQqActivity.setSeeking(musicQqActivity, true);
                return;
            case 2:
                Slider slider4 = (Slider) slider;
                MusicWyyActivity musicWyyActivity = (MusicWyyActivity) this.target;
                MusicWyyActivity.getPlayer(musicWyyActivity).seekTo((int) slider4.getValue());
                MusicWyyActivity.setSeeking(musicWyyActivity, true);
                return;
            default:
                Slider slider1 = (Slider) slider;
                MusicControllerCallback musicControllerCallback = (MusicControllerCallback) this.target;
                // When nothing is playing the slider moves, but the position and the seeking flag
                // are left unchanged.
                if (MusicActivity.isPlaying(musicControllerCallback.activity)) {
                    MediaControllerCompat.TransportControls transportControls = PlayerServiceHolder.getInstance().controller.getTransportControls();
                    // Truncated to int first and then widened to long, since seekTo on the
                    // transport controls takes a long.
                    long position = (int) slider1.getValue();
                    transportControls.seekTo(position);
                    MusicActivity.setSeeking(musicControllerCallback.activity, false);
                    return;
                }
                return;
        }
    }
}
