/*
 * A click handler whose behavior is fixed by an index at construction. Index 0 does nothing and 1
 * forwards the view to MovieHotAdapter.dispatchGoClick. The rest drive the controller held by
 * PlayerServiceHolder, toggling play and pause or skipping tracks. GameListLoader uses index 0 as
 * a snackbar action that only dismisses the bar.
 */
package com.app.home.fragment;

import android.view.View;

import com.app.movie.adapter.MovieHotAdapter;

import playerholder.PlayerServiceHolder;

public final class PlayerControlListener implements View.OnClickListener {
    public final int index;

    public PlayerControlListener(int index) {
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        switch (index) {
            case 0:
                return;
            case 1:
                MovieHotAdapter.dispatchGoClick(v);
                return;
            // Here the playback state is compared to 0, 2 and 3. Values 0 and 2 both call
            // play(), 3 calls pause(), and any other value does nothing.
            case 2:
                // getPlaybackState() is called again for each comparison, so each branch tests the
                // state as it is at that moment.
                if (PlayerServiceHolder.getInstance().controller.getPlaybackState().getState() == 0) {
                    PlayerServiceHolder.getInstance().controller.getTransportControls().play();
                } else if (PlayerServiceHolder.getInstance().controller.getPlaybackState().getState() == 2) {
                    PlayerServiceHolder.getInstance().controller.getTransportControls().play();
                } else if (PlayerServiceHolder.getInstance().controller.getPlaybackState().getState() == 3) {
                    PlayerServiceHolder.getInstance().controller.getTransportControls().pause();
                }
                return;
            // Index 3 performs exactly the same toggle as index 2.
            case 3:
                if (PlayerServiceHolder.getInstance().controller.getPlaybackState().getState() == 0) {
                    PlayerServiceHolder.getInstance().controller.getTransportControls().play();
                } else if (PlayerServiceHolder.getInstance().controller.getPlaybackState().getState() == 2) {
                    PlayerServiceHolder.getInstance().controller.getTransportControls().play();
                } else if (PlayerServiceHolder.getInstance().controller.getPlaybackState().getState() == 3) {
                    PlayerServiceHolder.getInstance().controller.getTransportControls().pause();
                }
                return;
            case 4:
                PlayerServiceHolder.getInstance().controller.getTransportControls().skipToNext();
                return;
            // Any index outside 0 to 4, including a negative one, skips to the previous track.
            default:
                PlayerServiceHolder.getInstance().controller.getTransportControls().skipToPrevious();
                return;
        }
    }
}
