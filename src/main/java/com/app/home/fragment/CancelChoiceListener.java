/*
 * Dialog button listener with no state; every click is forwarded with its dialog and button index
 * to AppList1Fragment.dispatchDismiss.
 */
package com.app.home.fragment;

import android.content.DialogInterface;

public final class CancelChoiceListener implements DialogInterface.OnClickListener {

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        AppList1Fragment.dispatchDismiss(dialog, which);
    }
}
