/*
 * Built by MediaService.onCreate with that service; each override calls one package-private
 * MediaService method.
 */
package com.app.music.notification;

import android.support.v4.media.session.MediaSessionCompat;

/**
 * Transport controls of the media session, handed on to the service.
 */
public final class MediaSessionCallback extends MediaSessionCompat.Callback {
    public final MediaService service;

    public MediaSessionCallback(MediaService service) {
        super();
        this.service = service;
    }

    @Override
    public void onPlay() {
        service.play();
    }

    @Override
    public void onPause() {
        service.pause();
    }

    @Override
    public void onSkipToNext() {
        // Next and previous are offsets of 1 and -1, and skip wraps them around the queue.
        service.skip(1);
    }

    @Override
    public void onSkipToPrevious() {
        service.skip(-1);
    }

    @Override
    public void onSeekTo(long pos) {
        // pos arrives in milliseconds and is passed on unchanged.
        service.seekTo(pos);
    }
}
