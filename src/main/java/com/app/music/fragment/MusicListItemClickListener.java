/*
 * Reacts to taps on the rows built by MusicListNestedRefreshCallback. A row tap converts the
 * fragment's whole list into playable MediaBrowserCompat items, gives them and the tapped position
 * to the PlayerServiceHolder singleton, and starts playback. A more tap opens a popup over the
 * activity root. Every map key and metadata key here is decoded with
 * MusicListNestedRefreshCallback.decodeString, so they depend on its key bytes.
 */
package com.app.music.fragment;

import android.support.v4.media.MediaBrowserCompat;
import android.support.v4.media.MediaMetadataCompat;
import android.view.View;

import com.app.bbrjk.base.ActionListener;
import com.app.music.activity.MusicActivity;
import com.app.music.adapter.OnMoreClickListener;

import java.util.ArrayList;
import java.util.HashMap;

import playerholder.PlayerServiceHolder;
import utils.CacheUtils;

public final class MusicListItemClickListener implements ActionListener, OnMoreClickListener {

    public final MusicListNestedRefreshCallback callback;

    public MusicListItemClickListener(MusicListNestedRefreshCallback nestedRefreshCallback){
        this.callback = nestedRefreshCallback;
    }
    @Override
    public void onItemClick(View v, int position, Object data) {
        final HashMap item = (HashMap) data;
        MusicListNestedRefreshCallback refreshCallback = callback;
        ArrayList list = new ArrayList<>();
        MusicListFragment fragment = refreshCallback.fragment;
        // 将列表数据转换为可播放的媒体项
        for (HashMap map : MusicListFragment.getListmap(fragment)) {
            MediaMetadataCompat.Builder builder = new MediaMetadataCompat.Builder();
            // String.valueOf turns a missing map value into the text "null" rather than skipping
            // the field.
            builder.putString(MusicListNestedRefreshCallback.decodeString("64494c505b404b0c054e474b4e09054e575343435353092c4b5c455a4b5e404d5b5b5e4f"),
                    String.valueOf(map.get(MusicListNestedRefreshCallback.decodeString("6b494a4e"))));
            builder.putString(MusicListNestedRefreshCallback.decodeString("64494c505b404b0c054e474b4e09054e575343435353092c4b5c455a4b5e404a4051505b5b5e4f"),
                    String.valueOf(map.get(MusicListNestedRefreshCallback.decodeString("6455405b5c41"))));
            builder.putString(MusicListNestedRefreshCallback.decodeString("64494c505b404b0c054e474b4e09054e57534343535309254e474b4e58504b"),
                    String.valueOf(map.get(MusicListNestedRefreshCallback.decodeString("775d4b"))));
            MediaMetadataCompat compat = builder.build();
            list.add(new MediaBrowserCompat.MediaItem(compat.getDescription(), MediaBrowserCompat.MediaItem.FLAG_PLAYABLE));
        }
        // The playlist and index are assigned before play() is issued.
        PlayerServiceHolder.getInstance().playList = list;
        MusicActivity.playList = MusicListFragment.getListmap(fragment);
        PlayerServiceHolder.getInstance().playIndex = position;
        PlayerServiceHolder.getInstance().controller.getTransportControls().play();
    }

    @Override
    public void onMoreClick(HashMap data) {
        MusicListFragment fragment = callback.fragment;
        // The cast needs the fragment to be hosted in MusicActivity; any other host throws
        // ClassCastException. The popup shows the same map field that onItemClick puts into the
        // third metadata entry.
        CacheUtils.showPopup(fragment.context,String.valueOf(data.get(MusicListNestedRefreshCallback.decodeString("775d4b"))),((MusicActivity)fragment.requireActivity()).getBinding().getRoot());
    }
}
