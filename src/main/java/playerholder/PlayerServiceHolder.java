/*
 * Process-wide singleton that holds the media controller, the play list and the index of the
 * current item, shared by every class that reads it. The fields are public and unsynchronised, so
 * they should be used from one thread.
 */
package playerholder;

import android.support.v4.media.MediaBrowserCompat;
import android.support.v4.media.session.MediaControllerCompat;

import java.util.ArrayList;

public final class PlayerServiceHolder {
    private static final PlayerServiceHolder instance = new PlayerServiceHolder();

    public MediaControllerCompat controller;
    public ArrayList<MediaBrowserCompat.MediaItem> playList = new ArrayList<>();
    public int playIndex;

    public static PlayerServiceHolder getInstance() {
        return instance;
    }
}
