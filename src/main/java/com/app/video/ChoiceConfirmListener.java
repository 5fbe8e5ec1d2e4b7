/*
 * Dialog button listener that sends the click to ShortVideoActivity for kind 4 and to
 * AppList1Fragment for every other kind.
 */
package com.app.video;

import android.content.DialogInterface;

import com.app.home.fragment.AppList1Fragment;

public final class ChoiceConfirmListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final Object target;

    public ChoiceConfirmListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // target is cast according to kind, so it must be of the matching type.
        switch (kind) {
            case 4:
                ShortVideoActivity.dispatchApiDialogConfirm((ShortVideoActivity) target, dialog, which);
                return;
            default:
                AppList1Fragment.dispatchChoice((AppList1Fragment) target, dialog, which);
                return;
        }
    }
}
