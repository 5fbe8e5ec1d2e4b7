/*
 * Shared click listener whose kind picks the action. Kind 0 toggles a favourite in
 * AppDetailsActivity, and kinds 3, 5 and 7 open the player sheet of the Kg, Qq or Wyy screen.
 * Kinds 4, 6 and 8 play or pause that screen's MediaPlayer. target is the matching request
 * callback, whose owner or callback field leads to the activity, and extra holds the player or
 * store. Kinds 1, 2 and unknown values do nothing.
 */
package com.app.video;

import android.media.MediaPlayer;
import android.os.Handler;
import android.widget.ImageView;
import android.view.View;

import com.app.utils.FavoriteStore;

public final class MultiClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public final Object extra;

    public MultiClickListener(int i, Object obj, Object extra) {
        this.kind = i;
        this.target = obj;
        this.extra = extra;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                AppDetailsActivity.onFavoriteClick((AppDetailsActivity) target, (FavoriteStore) extra, view);
                return;
            case 3:
                MusicKgActivity.showSheet(((KgDetailCallback) target).owner.activity);
                return;
            case 5:
                MusicQqActivity.showSheet(((MusicQqPlayCallback) target).callback.activity);
                return;
            case 7:
                MusicWyyActivity.showSheet(((MusicWyyPlayCallback) target).callback.activity);
                return;
            case 4:
                // createProgressTask returns the activity's cached runnable, so a pause removes
                // exactly the runnable an earlier play posted.
                togglePlay(((KgDetailCallback) target).owner.activity.binding.play, (MediaPlayer) extra, MusicKgActivity.getHandler(((KgDetailCallback) target).owner.activity), MusicKgActivity.createProgressTask(((KgDetailCallback) target).owner.activity));
                return;
            case 6:
                togglePlay(((MusicQqPlayCallback) target).callback.activity.binding.play, (MediaPlayer) extra, MusicQqActivity.getHandler(((MusicQqPlayCallback) target).callback.activity), MusicQqActivity.createProgressTask(((MusicQqPlayCallback) target).callback.activity));
                return;
            case 8:
                togglePlay(((MusicWyyPlayCallback) target).callback.activity.binding.play, (MediaPlayer) extra, MusicWyyActivity.getHandler(((MusicWyyPlayCallback) target).callback.activity), MusicWyyActivity.createProgressTask(((MusicWyyPlayCallback) target).callback.activity));
                return;
        }
    }

    /**
     * Pausing shows the play icon and removes the progress loop. Starting shows the other icon and
     * posts the task, which then reposts itself every second until removed.
     */
    private static void togglePlay(ImageView play, MediaPlayer mediaPlayer, Handler handler, Runnable progressTask) {
        // The player's own isPlaying state decides the direction, so the icon follows real
        // playback rather than a flag kept here.
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            play.setImageResource(R.drawable.play_kg);
            handler.removeCallbacks(progressTask);
        } else {
            mediaPlayer.start();
            play.setImageResource(R.drawable.reset_kg);
            handler.post(progressTask);
        }
    }
}
