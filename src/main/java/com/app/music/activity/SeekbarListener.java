/*
 * Marks the activity as seeking while the user drags the slider, through MusicActivity.setSeeking.
 */
package com.app.music.activity;

import com.google.android.material.slider.Slider;

public final class SeekbarListener implements Slider.OnChangeListener {
    public final MusicControllerCallback callback;

    public SeekbarListener(MusicControllerCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onValueChange(Slider slider, float value, boolean fromUser) {
        // Value changes made in code arrive with fromUser false and leave the flag alone.
        if (fromUser) {
            MusicActivity.setSeeking(callback.activity, true);
        }
    }
}
