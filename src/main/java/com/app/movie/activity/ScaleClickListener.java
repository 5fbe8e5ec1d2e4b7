/*
 * Dispatches a click on one row of the aspect popup to the matching static method of
 * CustomDrawerPopupView1. Each row gets its own listener built with the same five row TextViews
 * and a fixed index. onClick passes all five rows and the clicked view, so the chosen method sees
 * every row and not just the one tapped.
 */
package com.app.movie.activity;

import android.view.View;
import android.widget.TextView;

/**
 * Rows of the aspect popup: index 0 default, 1 16:9, 2 4:3, 3 fill, 4 original size.
 */
public final class ScaleClickListener implements View.OnClickListener {
    public final PlayerActivity.CustomDrawerPopupView1 popup;
    public final TextView first;
    public final TextView second;
    public final TextView third;
    public final TextView fourth;
    public final TextView fifth;
    /**
     * Fixed per listener; any value outside 0 to 3, negatives included, behaves like 4.
     */
    public final int index;

    public ScaleClickListener(PlayerActivity.CustomDrawerPopupView1 popup, TextView first, TextView second, TextView third, TextView fourth, TextView fifth, int index) {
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
                // The five rows are passed in the same order for every index.
                PlayerActivity.CustomDrawerPopupView1.callApplyScaleType0(popup, first, second, third, fourth, fifth, view);
                break;
            case 1:
                PlayerActivity.CustomDrawerPopupView1.callApplyScaleType1(popup, first, second, third, fourth, fifth, view);
                break;
            case 2:
                PlayerActivity.CustomDrawerPopupView1.callApplyScaleType2(popup, first, second, third, fourth, fifth, view);
                break;
            case 3:
                PlayerActivity.CustomDrawerPopupView1.callApplyScaleType3(popup, first, second, third, fourth, fifth, view);
                break;
            default:
                // Reached for index 4 and for every index that has no case of its own.
                PlayerActivity.CustomDrawerPopupView1.callApplyScaleType4(popup, first, second, third, fourth, fifth, view);
                break;
        }
    }
}
