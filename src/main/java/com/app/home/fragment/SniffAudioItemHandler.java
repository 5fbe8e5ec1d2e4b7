/*
 * Serves SniffAudioFragment both as its row click listener and as its slider label formatter,
 * passing each call to the fragment's static helpers.
 */
package com.app.home.fragment;

import android.view.View;

import com.app.bbrjk.base.ActionListener;
import com.google.android.material.slider.LabelFormatter;

import java.util.HashMap;

/**
 * Row clicks open the player sheet; as a label formatter it formats the slider position.
 */
public final class SniffAudioItemHandler implements ActionListener, LabelFormatter {
    public final SniffAudioFragment fragment;

    public SniffAudioItemHandler(SniffAudioFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(View view, int position, Object data) {
        // data must be a HashMap row, or this cast throws ClassCastException.
        SniffAudioFragment.showPlayerSheet(fragment, view, (HashMap) data, position);
    }

    @Override
    public String getFormattedValue(float value) {
        // The slider calls this each time it draws its value label.
        return SniffAudioFragment.formatSeekLabel(fragment, value);
    }
}
