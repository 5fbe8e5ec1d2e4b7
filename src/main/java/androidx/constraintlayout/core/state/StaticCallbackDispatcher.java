/*
 * Routes item clicks to static handlers chosen by a code fixed at construction, and always formats
 * slider labels as times. No target object is stored, so no target cast can fail.
 */
package androidx.constraintlayout.core.state;

import android.view.View;

import com.app.bbrjk.base.ActionListener;
import com.app.home.fragment.HcWallFragment;
import com.app.home.fragment.SniffImageFragment;
import com.app.home.fragment.SniffVideoFragment;
import com.app.video.TaskActivity;
import com.google.android.material.slider.LabelFormatter;

import java.util.HashMap;

import util.MusicUtils;

// Dispatches each callback without a target to the handler selected by the type code.
public final class StaticCallbackDispatcher implements ActionListener, LabelFormatter {

    public final int type;

    public StaticCallbackDispatcher(int type) {
        this.type = type;
    }

    @Override
    public void onItemClick(View view, int i, Object obj) {
        switch (type) {
            case 11:
                // Each handled branch casts the row to a raw HashMap, so a row of any other type
                // throws ClassCastException.
                TaskActivity.performTaskItemClick(view, (HashMap) obj, i);
                break;
            case 12:
                HcWallFragment.runHandleClick(view, (HashMap) obj, i);
                break;
            case 14:
                SniffImageFragment.onImageItemClick(view, (HashMap) obj, i);
                break;
            case 15:
                SniffVideoFragment.onVideoItemClick(view, (HashMap) obj, i);
                break;
            // Any other code makes the click a silent no-op.
            default:
                break;
        }
    }

    @Override
    public String getFormattedValue(float v) {
        // The code is ignored here, and the cast to long truncates toward zero, so 90.7f is
        // formatted from 90.
        return MusicUtils.formatTime((long) v);
    }
}
