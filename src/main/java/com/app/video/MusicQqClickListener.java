/*
 * Routes a click to MusicQqActivity: type 0 goes to onPlayClick and any other value to
 * onDownloadClick, both given the clicked view.
 */
package com.app.video;

import android.view.View;

public final class MusicQqClickListener implements View.OnClickListener {
    public final MusicQqActivity activity;
    public final int type;

    public MusicQqClickListener(MusicQqActivity musicQqActivity, int i) {
        this.type = i;
        this.activity = musicQqActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                MusicQqActivity.onPlayClick(this.activity, view);
                return;
            default:
                MusicQqActivity.onDownloadClick(this.activity, view);
                return;
        }
    }
}
