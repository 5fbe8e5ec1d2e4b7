package com.app.music.fragment;

import android.support.v4.media.MediaBrowserCompat;
import android.support.v4.media.session.u16f1u16f1u16f1u16f2u16f4_2;
import android.support.v4.media.u16f1u16f1u16f1u16f2u16f5_2;
import android.support.v4.media.MediaMetadataCompat;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.app.bbrjk.base.OnItemClickListener;
import com.app.music.activity.MusicActivity;
import com.app.music.adapter.OnMoreClickListener;

import java.util.ArrayList;
import java.util.HashMap;

import helper.CacheUtils;

import playback.MediaSessionConnection;
import playback.PlaylistHolder;

/**
 * Click handlers for the music list. callback supplies the fragment and the map and metadata keys.
 */
public final class PlaylistItemHandler implements OnItemClickListener, OnMoreClickListener {

    public final MusicListRefreshCallback callback;

    public PlaylistItemHandler(MusicListRefreshCallback callback) { this.callback = callback; }

    @Override
    public void onMoreClick(View view, int pos, Object itemObj) {
        HashMap<String, Object> item = (HashMap<String, Object>) itemObj;

        // Every click rebuilds the whole list, not just the tapped row, so pos indexes the same
        // order as the list handed to the session.
        var arrayList = new ArrayList<MediaBrowserCompat.MediaItem>();
        u16f1u16f1u16f1u16f2u16f5_2 mediaItem;
        for (HashMap<String, Object> stringObjectHashMap : (ArrayList<HashMap<String, Object>>) MusicListFragment.getListmap(callback.fragment)) {
            mediaItem = new u16f1u16f1u16f1u16f2u16f5_2();
            // String.valueOf turns a missing map value into "null" rather than failing.
            mediaItem.ᛱᛱᛱᛱᛱ(
                    callback.decodeString("1b56534f445f54131a51585451161a51484c5c5c4c4c163354435a4554415f5244444150"),
                    String.valueOf(stringObjectHashMap.get(callback.decodeString("2945585050565551")))
            );
            mediaItem.ᛱᛱᛱᛱᛱ(
                    callback.decodeString("1b56534f445f54131a51585451161a51484c5c5c4c4c163354435a4554415f555f4e4f44444150"),
                    String.valueOf(stringObjectHashMap.get(callback.decodeString("3b4a5f44435e")))
            );
            String key = callback.decodeString("1b56534f445f54131a51585451161a51484c5c5c4c4c163a51585451474f54");
            FragmentActivity activity = callback.fragment.context;
            // The third field is a URL built from another map value.
            mediaItem.ᛱᛱᛱᛱᛱ(
                    key,
                    CacheUtils.buildUrl(
                            String.valueOf(stringObjectHashMap.get(callback.decodeString("37415f4353484254"))),
                            callback.decodeString("37415f435345"),
                            ""
                    )
            );
            final MediaMetadataCompat mediaMetadataCompat = new MediaMetadataCompat(mediaItem.ᛱᛱᛱᛱᛱ);
            arrayList.add(
                    new MediaBrowserCompat.MediaItem(mediaMetadataCompat.getDescription(), MediaBrowserCompat.MediaItem.FLAG_PLAYABLE)
            );
        }

        // The holder's list and index are set before the controller call that ends this method.
        PlaylistHolder.get().list = arrayList;
        // playList holds the source maps in the same order as the MediaItems above.
        MusicActivity.playList = MusicListFragment.getListmap(callback.fragment);
        PlaylistHolder.get().index = pos;

        ((u16f1u16f1u16f1u16f2u16f4_2) MediaSessionConnection.getController().controller)
                .ᛱᛱᛱᛱᛳ()
                .ᛱᛱᛱᛱᛱ();
    }

    @Override
    public void onLongClick(HashMap item) {
        MusicListFragment fragment = callback.fragment;
        FragmentActivity activity = fragment.context;
        FragmentActivity activity1 = fragment.context;
        // The popup URL is built as in onMoreClick. requireActivity throws if the fragment is
        // detached, and the cast requires a MusicActivity.
        CacheUtils.showPopup(
                activity,
                CacheUtils.buildUrl(
                        String.valueOf(item.get(callback.decodeString("37415f4353484254"))),
                        callback.decodeString("37415f435345"),
                        ""
                ),
                ((MusicActivity) fragment.requireActivity()).getBinding().getRoot()
        );
    }
}
