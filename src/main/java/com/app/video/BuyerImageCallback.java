/*
 * Glide target for a bitmap. It closes the shared loading dialog and hands the bitmap to a
 * DispatchRunnable, whose kind, 4 or 5, follows this callback's kind.
 */
package com.app.video;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import utils.CacheUtils;

public final class BuyerImageCallback extends CustomTarget<Bitmap> {
    public final BuyerImageTask task;
    public final ImageView imageView;
    public final int kind;

    public BuyerImageCallback(BuyerImageTask task, ImageView imageView, int i) {
        this.task = task;
        this.imageView = imageView;
        this.kind = i;
    }

    @Override
    public final void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
        // The dialog is dismissed before the switch, so it closes whichever branch runs.
        CacheUtils.loadingDialog.dismiss();
        switch (this.kind) {
            case 0:
                // run() is called directly on the delivering thread rather than on a new thread.
                new DispatchRunnable(4, this, bitmap).run();
                return;
            default:
                new DispatchRunnable(5, this, bitmap).run();
                return;
        }
    }

    @Override
    public final void onLoadCleared(Drawable drawable) {
    }
}
