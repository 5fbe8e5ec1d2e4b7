/*
 * Receives a cover address as the success result and has Glide load it as a bitmap into an
 * ArtworkTarget for the service's notification. Errors are ignored, so no cover is loaded in that
 * case.
 */
package playback;

import android.graphics.Bitmap;
import android.support.v4.media.MediaBrowserCompat;

import com.app.music.activity.ArtworkTarget;
import com.app.music.notification.MediaService;
import com.app.utils.TaskBase;
import com.bumptech.glide.Glide;

/**
 * Receives the cover URL of the playing item and loads the bitmap for the notification.
 */
public final class ArtworkLoadCallback extends TaskBase {
    public final MediaService service;
    public final MediaBrowserCompat.MediaItem item;

    public ArtworkLoadCallback(MediaService service, MediaBrowserCompat.MediaItem item) {
        super(1);
        this.service = service;
        this.item = item;
    }

    @Override
    public void onSuccess(Object obj) {
        // The application context ties the load to the app rather than to an activity, and the
        // result must be a String or the cast fails.
        Glide.with(service.getApplicationContext()).asBitmap().load((String) obj).into(new ArtworkTarget(this, 1));
    }

    @Override
    public void onError(Exception exception) {
    }
}
