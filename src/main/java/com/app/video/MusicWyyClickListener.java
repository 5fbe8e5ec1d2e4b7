/*
 * Dispatches a view click to one of two static MusicWyyActivity handlers, chosen by the position
 * given at construction.
 */
package com.app.video;

import android.view.View;

public final class MusicWyyClickListener implements View.OnClickListener {

    public final int position;

    public final MusicWyyActivity activity;

    public MusicWyyClickListener(MusicWyyActivity activity, int position) { this.position = position; this.activity = activity; }


    @Override
    public final void onClick(View view) {
        // Only 0 reaches onPrimaryClick; 1 and every other value fall through to onSecondaryClick.
        switch (this.position) {
            default:
                break;
            case 0:
                MusicWyyActivity.onPrimaryClick(this.activity, view);
                return;
            case 1:
                break;
        }
        MusicWyyActivity.onSecondaryClick(this.activity, view);
    }
}
