/*
 * Builds and posts the single media-style playback notification for MediaService from a media
 * item's description, a cover bitmap and the playback state. Each call makes sure the channel
 * exists on Android O and later, then replaces the previous notification, because the id never
 * changes. The three actions send media button intents, and the session token links the
 * notification to the service's session.
 */
package playback;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.support.v4.media.MediaBrowserCompat;
import android.support.v4.media.MediaDescriptionCompat;
import android.support.v4.media.session.PlaybackStateCompat;

import androidx.core.app.NotificationCompat;
import androidx.media.session.MediaButtonReceiver;

import com.app.music.activity.MusicActivity;
import com.app.music.notification.MediaService;
import com.app.video.R;

/**
 * The playback notification: title, artist, cover and the previous / play-pause / next actions.
 */
public final class MediaNotificationManager {
    /**
     * One shared instance, created when the class loads.
     */
    private static final MediaNotificationManager instance = new MediaNotificationManager();
    /**
     * The class name serves as the channel id, so it stays the same across calls.
     */
    private static final String CHANNEL_ID = MediaNotificationManager.class.getName();
    private static final int NOTIFICATION_ID = 1;

    public static MediaNotificationManager getInstance() {
        return instance;
    }

    public void showNotification(MediaService service, MediaBrowserCompat.MediaItem item, Bitmap artwork, int state) {
        NotificationManager manager = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating a channel that already exists adds nothing new, so repeating it on every
            // update is fine.
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, service.getString(R.string.app_name), NotificationManager.IMPORTANCE_LOW));
        }
        // Only STATE_PLAYING counts as playing. Paused, buffering and stopped all show the play
        // icon, and the notification is not ongoing then, so the user can swipe it away.
        boolean playing = state == PlaybackStateCompat.STATE_PLAYING;
        // From Android M on, the content intent is immutable, and earlier versions pass no flags.
        int flags = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? PendingIntent.FLAG_IMMUTABLE : 0;
        MediaDescriptionCompat description = item.getDescription();
        // setShowActionsInCompactView(0, 1, 2) keeps previous, play-pause and next, in the order
        // they are added, visible when the notification is collapsed.
        Notification notification = new NotificationCompat.Builder(service, CHANNEL_ID)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(description.getTitle())
                .setContentText(description.getSubtitle())
                .setLargeIcon(artwork)
                .setContentIntent(PendingIntent.getActivity(service, 0, new Intent(service, MusicActivity.class), flags))
                .setOngoing(playing)
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                .addAction(android.R.drawable.ic_media_previous, null, MediaButtonReceiver.buildMediaButtonPendingIntent(service, PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS))
                .addAction(playing ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play, null, MediaButtonReceiver.buildMediaButtonPendingIntent(service, PlaybackStateCompat.ACTION_PLAY_PAUSE))
                .addAction(android.R.drawable.ic_media_next, null, MediaButtonReceiver.buildMediaButtonPendingIntent(service, PlaybackStateCompat.ACTION_SKIP_TO_NEXT))
                .setStyle(new androidx.media.app.NotificationCompat.MediaStyle()
                        .setMediaSession(MediaService.getSession(service).getSessionToken())
                        .setShowActionsInCompactView(0, 1, 2))
                .build();
        // Reusing NOTIFICATION_ID replaces the notification on screen instead of adding a new one.
        manager.notify(NOTIFICATION_ID, notification);
    }
}
