/*
 * Sends a player button click to PlayerActivity's static handler for that button. The index is set
 * at construction, and every index other than 0 and 1, negatives included, runs onBackClick.
 */
package com.app.movie.activity;

import android.view.View;

/**
 * Player buttons: index 0 opens the speed popup, 1 the aspect popup, otherwise back.
 */
public final class PlayerButtonClickListener implements View.OnClickListener {
    public final PlayerActivity activity;
    public final int index;

    public PlayerButtonClickListener(PlayerActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public void onClick(View view) {
        switch (index) {
            case 0:
                PlayerActivity.onSpeedClick(activity, view);
                break;
            case 1:
                PlayerActivity.onProportionClick(activity, view);
                break;
            default:
                // Default branch, so unknown indices act as back.
                PlayerActivity.onBackClick(activity, view);
                break;
        }
    }
}
