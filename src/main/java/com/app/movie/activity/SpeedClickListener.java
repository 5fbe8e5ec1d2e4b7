/*
 * Routes a tap on one speed popup row to the CustomDrawerPopupView method for that speed. Each
 * row's listener shares the same five TextViews and differs only in index. onClick forwards all
 * five rows plus the tapped view, so the called method has every row at hand.
 */
package com.app.movie.activity;

import android.view.View;
import android.widget.TextView;

/**
 * Rows of the speed popup: index 0 to 4 apply 0.75, 1.0, 1.25, 1.5 and 2.0.
 */
public final class SpeedClickListener implements View.OnClickListener {
    public final PlayerActivity.CustomDrawerPopupView popup;
    public final TextView first;
    public final TextView second;
    public final TextView third;
    public final TextView fourth;
    public final TextView fifth;
    /**
     * Set once; indices other than 0 to 3, including negatives, take the 2.0 branch.
     */
    public final int index;

    public SpeedClickListener(PlayerActivity.CustomDrawerPopupView popup, TextView first, TextView second, TextView third, TextView fourth, TextView fifth, int index) {
        this.popup = popup;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.index = index;
    }

    @Override
    public void onClick(View view) {
        switch (index) {
            case 0:
                // The row order of the five TextViews is the same in every branch.
                PlayerActivity.CustomDrawerPopupView.callApplySpeed0_75(popup, first, second, third, fourth, fifth, view);
                break;
            case 1:
                PlayerActivity.CustomDrawerPopupView.callApplySpeed1_0(popup, first, second, third, fourth, fifth, view);
                break;
            case 2:
                PlayerActivity.CustomDrawerPopupView.callApplySpeed1_25(popup, first, second, third, fourth, fifth, view);
                break;
            case 3:
                PlayerActivity.CustomDrawerPopupView.callApplySpeed1_5(popup, first, second, third, fourth, fifth, view);
                break;
            default:
                // Default branch, used for index 4 and any unknown index.
                PlayerActivity.CustomDrawerPopupView.callApplySpeed2_0(popup, first, second, third, fourth, fifth, view);
                break;
        }
    }
}
