/*
 * Keeps VodControlView's behaviour but inflates its own layout, control_panel_view, which the
 * superclass obtains by calling getLayoutId.
 */
package widget;

import android.content.Context;

import com.app.video.R;

import xyz.doikki.videocontroller.component.VodControlView;

/**
 * Bottom control bar of the player with a speed and an aspect button beside the usual controls.
 */
public class ControlPanelView extends VodControlView {

    public ControlPanelView(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.control_panel_view;
    }
}
