/*
 * Click listener for FirstActivity buttons, reaching the activity through the DispatchCallback's
 * target.
 */
package com.app.video;

import android.content.Intent;
import android.view.View;

public final class ConfigClickListener implements View.OnClickListener {
    public final DispatchCallback callback;
    public final int kind;

    public ConfigClickListener(DispatchCallback dispatchCallback, int i) {
        this.callback = dispatchCallback;
        this.kind = i;
    }

    @Override
    public final void onClick(View view) {
        // The cast happens before the switch, so target must be a FirstActivity for every kind.
        FirstActivity activity = (FirstActivity) callback.target;
        switch (kind) {
            case 0:
                break;
            case 1:
                // Kind 1 cancels the activity's timer, starts MainActivity and finishes
                // FirstActivity, in that order; kind 0 does nothing.
                FirstActivity.getTimer(activity).cancel();
                activity.startActivity(new Intent(activity, MainActivity.class));
                activity.finish();
                break;
        }
    }
}
