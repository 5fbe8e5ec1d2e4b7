/*
 * Dismisses the shared loading dialog when run; both switch branches do the same thing, so mode
 * does not change the outcome.
 */
package com.app.video;

import utils.CacheUtils;

public final class DismissDialogRunnable implements Runnable {
    public final int mode;

    public DismissDialogRunnable(int mode) {
        this.mode = mode;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0 ->
                    CacheUtils.loadingDialog.dismiss();
            default ->
                CacheUtils.loadingDialog.dismiss();
        }
    }
}
