/*
 * Click listener for the scale options in VideoParseActivity.CustomDrawerPopupView1. Each instance
 * fixes one selector, and a tap hands the same five text views plus the clicked view to one apply
 * method on the popup. Building one instance per option with different selectors lets a single
 * class serve every option.
 */
package com.app.video;

import android.view.View;
import android.widget.TextView;

/**
 * Holds the popup and its five TextViews so every popup handler receives the same set. Selectors
 * outside 0 to 3 reach applyScale5.
 */
public final class DrawerScaleClickListener implements View.OnClickListener {
    public final int selector;
    public final VideoParseActivity.CustomDrawerPopupView1 popup;
    public final TextView firstText;
    public final TextView secondText;
    public final TextView thirdText;
    public final TextView fourthText;
    public final TextView fifthText;

    /**
     * The views are stored as given and passed to the handler in this order. Swapping arguments
     * changes which view each handler updates, with no compile error, since all share one type.
     */
    public DrawerScaleClickListener(VideoParseActivity.CustomDrawerPopupView1 popup, TextView firstText, TextView secondText, TextView thirdText, TextView fourthText, TextView fifthText, int i) {
        this.selector = i;
        this.popup = popup;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
        this.fifthText = fifthText;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        // The mapping is not one-to-one by number: 0 goes to applyScale0, 1 to applyScale1, 2 to
        // applyScale4, 3 to applyScale3, and everything else to applyScale5. Before renumbering,
        // check which method each selector actually reaches.
        switch (selector) {
            case 0:
                popup.applyScale0(firstText, secondText, thirdText, fourthText, fifthText, v);
                return;
            case 1:
                popup.applyScale1(firstText, secondText, thirdText, fourthText, fifthText, v);
                return;
            case 2:
                popup.applyScale4(firstText, secondText, thirdText, fourthText, fifthText, v);
                return;
            case 3:
                popup.applyScale3(firstText, secondText, thirdText, fourthText, fifthText, v);
                return;
            default:
                popup.applyScale5(firstText, secondText, thirdText, fourthText, fifthText, v);
                return;
        }
    }
}
