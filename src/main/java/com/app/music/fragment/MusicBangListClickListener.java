/*
 * Turns a tap on a list row into playback. Each map of the fragment's list becomes a playable
 * MediaItem with three metadata strings. The resulting list and the tapped position are stored in
 * PlayerServiceHolder, and the shared controller is told to play. MediaService reads the holder's
 * playList and playIndex when it handles that play command.
 */
package com.app.music.fragment;

import android.support.v4.media.MediaBrowserCompat;
import android.support.v4.media.MediaMetadataCompat;
import android.view.View;

import com.app.bbrjk.base.ActionListener;
import com.app.music.activity.MusicActivity;
import com.app.music.adapter.BangListMoreClickListener;

import java.util.ArrayList;
import java.util.HashMap;

import playerholder.PlayerServiceHolder;

/**
 * Tap handler for the list that MusicBangListRefreshCallback installs. It queues the whole list,
 * not only the tapped row.
 */
public final class MusicBangListClickListener implements ActionListener, BangListMoreClickListener {

    public final MusicBangListRefreshCallback callback;

    public MusicBangListClickListener(MusicBangListRefreshCallback refreshCallback) {
        this.callback = refreshCallback;
    }

    @Override
    public void onItemClick(View v, int position, Object data) {
        // The row itself is found through position, so this map only serves as the clicked row's
        // data.
        HashMap item = (HashMap) data;

        MusicBangListRefreshCallback refreshCallback = callback;
        ArrayList list = new ArrayList<>();
        MusicListFragment fragment = refreshCallback.fragment;
        // 将列表数据转换为可播放的媒体项
        for (HashMap map : MusicListFragment.getListmap(fragment)) {
            MediaMetadataCompat.Builder builder = new MediaMetadataCompat.Builder();
            // Keys go through MusicBangListRefreshCallback's decoder, since only its key and seed
            // restore these strings.
            builder.putString(MusicBangListRefreshCallback.decodeString("1b44415d564d460108434a46430408435a5e4e4e5e5e04214651485746534d4056565342"),
                    String.valueOf(map.get(MusicBangListRefreshCallback.decodeString("14444743"))));
            builder.putString(MusicBangListRefreshCallback.decodeString("1b44415d564d460108434a46430408435a5e4e4e5e5e04214651485746534d474d5c5d56565342"),
                    String.valueOf(map.get(MusicBangListRefreshCallback.decodeString("1b584d56514c"))));
            builder.putString(MusicBangListRefreshCallback.decodeString("1b44415d564d460108434a46430408435a5e4e4e5e5e0428434a4643555d46"),
                    String.valueOf(map.get(MusicBangListRefreshCallback.decodeString("1346"))));
            MediaMetadataCompat compat = builder.build();
            // Only the description of the built metadata reaches the MediaItem; MediaService later
            // reads its media id, title and subtitle.
            list.add(new MediaBrowserCompat.MediaItem(compat.getDescription(), MediaBrowserCompat.MediaItem.FLAG_PLAYABLE));
        }
        // The queue is built in the same order as the fragment's list, so position points at the
        // same row in both.
        PlayerServiceHolder.getInstance().playList = list;
        // MusicActivity gets the same maps in the same order, so index i names the same row in
        // both lists.
        MusicActivity.playList = MusicListFragment.getListmap(fragment);
        // position is stored as given; MediaService clamps it into range when it plays.
        PlayerServiceHolder.getInstance().playIndex = position;

        // controller is set in MusicConnectionCallback.onConnected, so this requires the browser
        // to have connected first.
        PlayerServiceHolder.getInstance().controller.getTransportControls().play();
    }
}
