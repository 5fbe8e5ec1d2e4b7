/*
 * Glide target that puts each loaded bitmap straight into the stored image view; target and type
 * are kept but neither callback reads them.
 */
package com.app.video;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.app.music.activity.ArtworkTarget;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * Glide target that puts the loaded bitmap into the given image view.
 */
public final class ImageBackTarget extends CustomTarget<Bitmap> {
    public final ArtworkTarget target;
    public final ImageView imageView;
    public final int type;

    public ImageBackTarget(ArtworkTarget target, ImageView imageView, int type) {
        super();
        this.target = target;
        this.imageView = imageView;
        this.type = type;
    }

    @Override
    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
        imageView.setImageBitmap(resource);
    }

    /**
     * Clearing leaves the image view as it is.
     */
    @Override
    public void onLoadCleared(Drawable placeholder) {
    }
}
