/*
 * Runs playback as a media browser service. Click listeners leave a queue in PlayerServiceHolder,
 * and session commands arrive through MediaSessionCallback as play, pause, skip and seekTo. play
 * picks the holder's current item, resets the player and starts two requests keyed by the item's
 * media id. onPrepared then publishes metadata and starts the player. Every change goes through
 * setState, which rebuilds playbackState and refreshes the notification. Completion advances one
 * item and wraps around at the end.
 */
package com.app.music.notification;

import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v4.media.MediaBrowserCompat;
import android.support.v4.media.MediaDescriptionCompat;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.support.v4.media.CommonHelpers;

import androidx.media.MediaBrowserServiceCompat;
import androidx.media.session.MediaButtonReceiver;

import com.app.music.activity.UrlLoadCallback;
import com.app.video.PlaybackCompletionListener;

import java.util.ArrayList;
import java.util.List;

import playback.ArtworkLoadCallback;
import playback.MediaNotificationManager;
import playerholder.PlayerServiceHolder;

/**
 * Plays the queue of PlayerServiceHolder through one MediaPlayer and publishes metadata and state
 * on a media session.
 */
public class MediaService extends MediaBrowserServiceCompat {
    /**
     * Static so callbacks can reach it through getMediaPlayer; created in onCreate and set to null
     * in onDestroy.
     */
    private static MediaPlayer mediaPlayer;

    private MediaSessionCompat mediaSession;
    /**
     * Last state built by setState; play and seekTo read it, so onCreate gives it an initial value
     * before any command can arrive.
     */
    private PlaybackStateCompat playbackState;
    private Bitmap artwork;
    private MediaBrowserCompat.MediaItem currentItem;
    /**
     * The holder list being played, compared by reference in play to tell a resume from a new
     * selection.
     */
    private ArrayList<MediaBrowserCompat.MediaItem> currentList;
    /**
     * Index actually playing after play has clamped the holder's index.
     */
    private int currentIndex;

    // Decodes a hex-encoded, XOR-chained string.
    public static String stringDecrypt(String encoded, int key) {
        try {
            int nibbleSize = encoded.length() / 2;
            char[] chars = encoded.toCharArray();
            byte[] nibbles = new byte[nibbleSize];
            // Each pair of characters yields one byte, high nibble first.
            for (int i = 0; i < nibbleSize; i++) {
                nibbles[i] = (byte) ((byte) (
                    "".indexOf(chars[2 * i]) << 4)
                    | (byte) "".indexOf(chars[2 * i + 1]));
            }
            byte seed = (byte) (key ^ 0x31);
            byte tmp = (byte) (nibbles[0] ^ 0x5d);
            nibbles[0] = tmp;
            // Each byte is combined with the previous decoded byte and the seed, so the bytes must
            // be processed in order from the first.
            for (int i = 1; i < nibbleSize; i++) {
                tmp = (byte) ((byte) (tmp ^ nibbles[i]) ^ seed);
                nibbles[i] = tmp;
            }
            return new String(nibbles, "");
        } catch (Exception e) {
            // Any failure yields an empty string instead of an exception.
            e.printStackTrace();
            return "";
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setOnPreparedListener(this::onPrepared);
        mediaPlayer.setOnCompletionListener(new PlaybackCompletionListener(3, this));
        mediaSession = new MediaSessionCompat(this, MediaService.class.getSimpleName());
        mediaSession.setCallback(new MediaSessionCallback(this));
        // Runs after mediaSession exists because setState publishes to it, and it gives
        // playbackState the initial value that play reads.
        setState(PlaybackStateCompat.STATE_NONE);
        mediaSession.setActive(true);
        // Publishing the token lets MediaBrowserCompat clients connect; MusicConnectionCallback
        // builds its controller from this token.
        setSessionToken(mediaSession.getSessionToken());
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Media-button intents are routed to the session's callback.
        MediaButtonReceiver.handleIntent(mediaSession, intent);
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public BrowserRoot onGetRoot(String clientPackageName, int clientUid, Bundle rootHints) {
        // Returning a non-null root lets every client connect and browse.
        return new BrowserRoot(MediaService.class.getName(), null);
    }

    @Override
    public void onLoadChildren(String parentId, Result<List<MediaBrowserCompat.MediaItem>> result) {
        // Whatever parentId is asked for, the children are a copy of the holder's current queue.
        result.sendResult(new ArrayList<>(PlayerServiceHolder.getInstance().playList));
    }

    @Override
    public void onDestroy() {
        // The session is deactivated and released before the player; nulling the static makes
        // setState and getMediaPlayer see no player afterwards.
        mediaSession.setActive(false);
        mediaSession.release();
        mediaPlayer.release();
        mediaPlayer = null;
        super.onDestroy();
    }

    // Starts the holder's item, or resumes when the holder still points at the paused item.
    void play() {
        PlayerServiceHolder holder = PlayerServiceHolder.getInstance();
        // Resumes only when paused on the very same list object and index. A freshly built list
        // with equal content still starts over.
        if (playbackState.getState() == PlaybackStateCompat.STATE_PAUSED && holder.playList == currentList && holder.playIndex == currentIndex) {
            mediaPlayer.start();
            setState(PlaybackStateCompat.STATE_PLAYING);
            return;
        }
        if (holder.playList == null || holder.playList.isEmpty()) {
            return;
        }
        currentList = holder.playList;
        // Clamps the index: with 5 items, 7 becomes 4 and -2 becomes 0.
        currentIndex = Math.max(0, Math.min(holder.playIndex, currentList.size() - 1));
        currentItem = currentList.get(currentIndex);
        MediaDescriptionCompat description = currentItem.getDescription();
        // reset returns the player to idle so a new source can be set for this item.
        mediaPlayer.reset();
        // Clearing artwork keeps the previous item's image out of the notification until new
        // artwork is set.
        artwork = null;
        setState(PlaybackStateCompat.STATE_CONNECTING);
        // Both requests are keyed by the item's media id; their callbacks receive this service,
        // and the artwork callback also gets the item.
        CommonHelpers.getRequest(stringDecrypt("", 0x2a) + description.getMediaId() + stringDecrypt("", 0x2a), null, null).enqueue(new UrlLoadCallback(2, this));
        CommonHelpers.getRequest(stringDecrypt("", 0x2a) + description.getMediaId(), null, null).enqueue(new ArtworkLoadCallback(this, currentItem));
    }

    void pause() {
        // When nothing is playing, pause changes neither the player nor the state.
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            setState(PlaybackStateCompat.STATE_PAUSED);
        }
    }

    void skip(int offset) {
        PlayerServiceHolder holder = PlayerServiceHolder.getInstance();
        if (holder.playList == null || holder.playList.isEmpty()) {
            return;
        }
        int size = holder.playList.size();
        // Wraps in both directions: with 5 items, index 0 plus -1 gives ((-1 % 5) + 5) % 5 = 4,
        // and index 4 plus 1 gives 0.
        holder.playIndex = ((holder.playIndex + offset) % size + size) % size;
        // Clearing currentList makes play's resume check fail, so even a paused player starts the
        // newly chosen item.
        currentList = null;
        play();
    }

    void seekTo(long position) {
        // The position is narrowed to int milliseconds; republishing the unchanged state puts the
        // new position on the session.
        mediaPlayer.seekTo((int) position);
        setState(playbackState.getState());
    }

    private void onPrepared(MediaPlayer player) {
        // Uses currentItem as set by play before the requests went out.
        MediaDescriptionCompat description = currentItem.getDescription();
        mediaSession.setMetadata(new MediaMetadataCompat.Builder()
                .putString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID, description.getMediaId())
                .putString(MediaMetadataCompat.METADATA_KEY_TITLE, String.valueOf(description.getTitle()))
                .putString(MediaMetadataCompat.METADATA_KEY_ARTIST, String.valueOf(description.getSubtitle()))
                .putLong(MediaMetadataCompat.METADATA_KEY_DURATION, player.getDuration())
                .build());
        player.start();
        setState(PlaybackStateCompat.STATE_PLAYING);
    }

    private void setState(int state) {
        // Position is 0 once the player has been released.
        long position = mediaPlayer == null ? 0 : mediaPlayer.getCurrentPosition();
        playbackState = new PlaybackStateCompat.Builder()
                .setActions(PlaybackStateCompat.ACTION_PLAY | PlaybackStateCompat.ACTION_PAUSE | PlaybackStateCompat.ACTION_PLAY_PAUSE
                        | PlaybackStateCompat.ACTION_SKIP_TO_NEXT | PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS | PlaybackStateCompat.ACTION_SEEK_TO)
                .setState(state, position, 1f)
                .build();
        mediaSession.setPlaybackState(playbackState);
        // No notification appears until play has chosen an item, so the STATE_NONE from onCreate
        // shows none.
        if (currentItem != null) {
            MediaNotificationManager.getInstance().showNotification(this, currentItem, artwork, state);
        }
    }

    // Static entry points used by the callbacks.
    public static MediaPlayer getMediaPlayer() {
        return mediaPlayer;
    }

    public static void setArtwork(MediaService service, Bitmap artwork) {
        service.artwork = artwork;
    }

    public static Bitmap getArtwork(MediaService service) {
        return service.artwork;
    }

    public static PlaybackStateCompat getPlaybackInfo(MediaService service) {
        return service.playbackState;
    }

    public static MediaSessionCompat getSession(MediaService service) {
        return service.mediaSession;
    }

    /**
     * Completion moves to the next item; after the last one it wraps to the first.
     */
    public static void onPlaybackCompleted(MediaService service, MediaPlayer mediaPlayer) {
        service.skip(1);
    }
}
