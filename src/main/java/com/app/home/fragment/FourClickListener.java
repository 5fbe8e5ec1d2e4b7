/*
 * One click listener type serves several FourFragment views. Each instance is built with a fixed
 * index and sends every click to the matching static FourFragment action, passing the fragment
 * and, for most actions, the clicked view.
 */
package com.app.home.fragment;

import android.view.View;

public final class FourClickListener implements View.OnClickListener {
    public final int index;
    public final FourFragment fragment;

    public FourClickListener(FourFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // Indexes 5 to 8 open items 0 to 3, so openItem gets the index minus 5. Any index outside
        // 0 to 8, including a negative one, falls to default and calls shareConfigAlt.
        switch (index) {
            case 0:
                FourFragment.openDownloads(fragment, view);
                return;
            case 1:
                FourFragment.shareConfig(fragment, view);
                return;
            case 2:
                FourFragment.refreshCache(fragment, view);
                return;
            case 3:
                FourFragment.openLoveScreen(fragment, view);
                return;
            case 4:
                FourFragment.showIconPicker(fragment, view);
                return;
            case 5:
                FourFragment.openItem(fragment, 0);
                return;
            case 6:
                FourFragment.openItem(fragment, 1);
                return;
            case 7:
                FourFragment.openItem(fragment, 2);
                return;
            case 8:
                FourFragment.openItem(fragment, 3);
                return;
            default:
                FourFragment.shareConfigAlt(fragment, view);
                return;
        }
    }
}
