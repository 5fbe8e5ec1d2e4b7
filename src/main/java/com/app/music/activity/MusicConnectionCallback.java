/*
 * Once the media browser connects, builds a MediaControllerCompat from the session token, stores
 * it in PlayerServiceHolder for the list click listeners, and registers the activity's controller
 * callback on it.
 */
package com.app.music.activity;

import android.support.v4.media.MediaBrowserCompat;
import android.support.v4.media.session.MediaControllerCompat;

import playerholder.PlayerServiceHolder;

public final class MusicConnectionCallback extends MediaBrowserCompat.ConnectionCallback {
    public final MusicActivity activity;

    public MusicConnectionCallback(MusicActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onConnected() {
        MediaControllerCompat controller = new MediaControllerCompat(activity, activity.mediaBrowser.getSessionToken());
        PlayerServiceHolder.getInstance().controller = controller;
        controller.registerCallback(activity.controllerCallback);
        // Pushing the current metadata and state by hand makes the UI show the session's track and
        // state at connect time, instead of waiting for the next change.
        activity.controllerCallback.onMetadataChanged(controller.getMetadata());
        activity.controllerCallback.onPlaybackStateChanged(controller.getPlaybackState());
    }
}
