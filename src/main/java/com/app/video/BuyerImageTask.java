/*
 * Task whose failure closes the shared loading dialog. For kind 0, its success posts the String[]
 * result to the activity's UI thread in a DispatchRunnable of kind 3.
 */
package com.app.video;

import android.app.Activity;

import com.app.utils.TaskBase;

import utils.CacheUtils;

public final class BuyerImageTask extends TaskBase {
    public final int kind;
    public final Object activity;

    public BuyerImageTask(Object activity, int i) {
        super(0);
        this.kind = i;
        this.activity = activity;
    }

    @Override
    public final void onFailure(Exception exc) {
        CacheUtils.loadingDialog.dismiss();
    }

    @Override
    public final void onSuccess(Object obj) {
        switch (this.kind) {
            case 0:
                ((Activity) this.activity).runOnUiThread(new DispatchRunnable(3, this, (String[]) obj));
                return;
        }
    }
}
