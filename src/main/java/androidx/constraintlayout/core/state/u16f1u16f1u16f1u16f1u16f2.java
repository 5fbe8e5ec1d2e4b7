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
public final class u16f1u16f1u16f1u16f1u16f2 implements ActionListener, LabelFormatter {

    public final int ᛱᛱᛱᛱᛶ;

    public u16f1u16f1u16f1u16f1u16f2(int type) {
        this.ᛱᛱᛱᛱᛶ = type;
    }

    @Override
    public void onItemClick(View view, int i, Object obj) {
        switch (ᛱᛱᛱᛱᛶ) {
            case 11:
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
            default:
                break;
        }
    }

    @Override
    public String getFormattedValue(float v) {
        return MusicUtils.formatTime((long) v);
    }
}
