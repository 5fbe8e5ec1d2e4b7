/*
 * Routes a click to one of three static handlers on the activity, chosen by kind: 0 goes to the
 * navigation handler, 1 to the FAB handler, and any other value to the end-icon handler. Each
 * handler receives the activity and the clicked view.
 */
package com.app.video;

import android.view.View;

public final class ShortVideoClickListener implements View.OnClickListener {
    public final int kind;

    public final ShortVideoActivity activity;

    public ShortVideoClickListener(ShortVideoActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View ignored) {
        switch (kind) {
            case 0 ->
                    ShortVideoActivity.dispatchNavigationClick(activity, ignored);
            case 1 ->
                    ShortVideoActivity.dispatchFabClick(activity, ignored);
            default ->
                ShortVideoActivity.dispatchEndIconClick(activity, ignored);
        }
    }
}
