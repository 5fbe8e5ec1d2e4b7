/*
 * One listener class serving three BuyerWelfareActivity buttons, told apart by kind.
 */
package com.app.video;

import android.view.View;

public final class BuyerWelfareClickListener implements View.OnClickListener {
    public final int kind;
    public final BuyerWelfareActivity activity;

    public BuyerWelfareClickListener(BuyerWelfareActivity buyerWelfareActivity, int i) {
        this.kind = i;
        this.activity = buyerWelfareActivity;
    }

    @Override
    public final void onClick(View view) {
        // 0 navigates up, 1 refreshes, and any other value saves.
        switch (kind) {
            case 0:
                activity.onNavigateUpClicked(view);
                return;
            case 1:
                activity.onRefreshClicked(view);
                return;
            default:
                activity.onSaveClicked(view);
                return;
        }
    }
}
