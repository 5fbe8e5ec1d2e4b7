/*
 * Takes a decoded bitmap from Glide and sends it to one of two consumers, chosen by type. With
 * type 0, the bitmap becomes the music screen's sheet icon. It also feeds a second Glide request
 * that blurs it into the background image, and goes to the image fragment. With any other type,
 * the bitmap is stored on the media service and the playback notification is shown again with it
 * and the current playback state.
 */
package com.app.music.activity;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.app.video.ImageBackTarget;
import com.app.utils.TaskBase;
import com.app.music.notification.MediaService;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import playback.ArtworkLoadCallback;
import playback.MediaNotificationManager;

public final class ArtworkTarget extends CustomTarget<Bitmap> {
    // 0: cover for the music screen, otherwise artwork for the playback notification
    public final int type;
    /**
     * The runtime class must match type, because onResourceReady casts it to UrlLoadCallback when
     * type is 0 and to ArtworkLoadCallback otherwise; a mismatch throws ClassCastException.
     */
    public final TaskBase callback;

    public ArtworkTarget(TaskBase callback, int i) {
        super();
        this.type = i;
        this.callback = callback;
    }

    private void clearArtwork(Drawable drawable) {
    }

    private void clearNotificationArtwork(Drawable drawable) {
    }

    @Override
    public final void onLoadCleared(Drawable drawable) {
        // Only the music-screen target reacts to clearing; notification targets ignore it.
        if (this.type != 0) {
            return;
        }
        this.clearArtwork(drawable);
    }

    @Override
    public final void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
        int i = this.type;
        if (i == 0) {
            UrlLoadCallback urlLoadCallback = (UrlLoadCallback) callback;
            ((MusicControllerCallback) urlLoadCallback.owner).activity.binding.sheetIcon.setImageBitmap(bitmap);
            MusicControllerCallback musicControllerCallback = (MusicControllerCallback) urlLoadCallback.owner;
            // The blur request below passes Integer.MIN_VALUE for both sizes, which is Glide's
            // original-size value, so it blurs the full cover rather than a view-sized copy.
            MusicActivity musicActivity = musicControllerCallback.activity;
            // Blurred copy of the cover for the background image
            Glide.with(musicActivity.context).asBitmap().load(bitmap).apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE)).apply(new RequestOptions().transform(new u16f1u16f1u16f1u1c87u16f4.BlurTransformation())).override(Integer.MIN_VALUE, Integer.MIN_VALUE).priority(Priority.IMMEDIATE).into(new ImageBackTarget(this, musicActivity.binding.imageBack, 2));
            // The blur request is already started at this point, so a missing image fragment is
            // only logged and the icon and background still update.
            try {
                musicActivity.imageFragment.setImage(bitmap);
            } catch (NullPointerException es) {
                es.printStackTrace();
            }
        } else {
            ArtworkLoadCallback artworkLoadCallback = (ArtworkLoadCallback) callback;
            // The artwork is stored first because showNotification receives the value read back
            // through MediaService.getArtwork.
            MediaService.setArtwork(artworkLoadCallback.service, bitmap);
            MediaNotificationManager.getInstance().showNotification(artworkLoadCallback.service, artworkLoadCallback.item, MediaService.getArtwork(artworkLoadCallback.service), MediaService.getPlaybackInfo(artworkLoadCallback.service).getState());
        }
    }
}
