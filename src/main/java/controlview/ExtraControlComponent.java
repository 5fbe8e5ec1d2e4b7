/*
 * A VodControlView that keeps all of its parent's behaviour but inflates the
 * extra_control_component layout in place of its own.
 */
package controlview;

import android.content.Context;

import com.app.video.R;

import xyz.doikki.videocontroller.component.VodControlView;

public class ExtraControlComponent extends VodControlView {

    public ExtraControlComponent(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.extra_control_component;
    }
}
