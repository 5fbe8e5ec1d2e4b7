/*
 * Starts playback from the music list and opens the more popup for a row. onItemClick converts
 * every map from the fragment's list into a playable MediaItem. Both the metadata keys and the map
 * keys are decoded through callback.decodeString. It then hands the list and the tapped index to
 * PlayerServiceHolder and asks the connected controller to play, and MediaService picks both up
 * from the holder. onMoreClick cleans a row value the same way and passes it to
 * CacheUtils.showPopup, anchored to the activity's root view.
 */
package com.app.music.fragment;

import android.support.v4.media.MediaBrowserCompat;
import android.support.v4.media.MediaMetadataCompat;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.app.bbrjk.base.ActionListener;
import com.app.music.activity.MusicActivity;
import com.app.music.adapter.OnMoreClickListener;

import java.util.ArrayList;
import java.util.HashMap;

import playerholder.PlayerServiceHolder;

import utils.CacheUtils;

/**
 * Click handlers for the music list. callback supplies the fragment and the map and metadata keys.
 */
public final class SearchSongClickListener implements ActionListener, OnMoreClickListener {

    public final MusicListRefreshCallback callback;

    public SearchSongClickListener(MusicListRefreshCallback callback) { this.callback = callback; }

    @Override
    public void onItemClick(View view, int pos, Object itemObj) {
        HashMap<String, Object> item = (HashMap<String, Object>) itemObj;

        // Every click rebuilds the whole list, not just the tapped row, so pos indexes the same
        // order as the list handed to the session.
        var arrayList = new ArrayList<MediaBrowserCompat.MediaItem>();
        MediaMetadataCompat.Builder builder;
        // An empty list gives an empty queue, and MediaService.play returns without doing anything
        // when the holder's list is empty.
        for (HashMap<String, Object> stringObjectHashMap : MusicListFragment.getListmap(callback.fragment)) {
            builder = new MediaMetadataCompat.Builder();
            // String.valueOf turns a missing map value into "null" rather than failing.
            builder.putString(
                    callback.decodeString("1b56534f445f54131a51585451161a51484c5c5c4c4c163354435a4554415f5244444150"),
                    String.valueOf(stringObjectHashMap.get(callback.decodeString("2945585050565551")))
            );
            builder.putString(
                    callback.decodeString("1b56534f445f54131a51585451161a51484c5c5c4c4c163354435a4554415f555f4e4f44444150"),
                    String.valueOf(stringObjectHashMap.get(callback.decodeString("3b4a5f44435e")))
            );
            String key = callback.decodeString("1b56534f445f54131a51585451161a51484c5c5c4c4c163a51585451474f54");
            // The third field is a URL built from another map value.
            builder.putString(
                    key,
                    CacheUtils.replace(
                            String.valueOf(stringObjectHashMap.get(callback.decodeString("37415f4353484254"))),
                            callback.decodeString("37415f435345"),
                            ""
                    )
            );
            // build() fixes the three strings; only the description of the result is kept in the
            // MediaItem.
            final MediaMetadataCompat mediaMetadataCompat = builder.build();
            arrayList.add(
                    new MediaBrowserCompat.MediaItem(mediaMetadataCompat.getDescription(), MediaBrowserCompat.MediaItem.FLAG_PLAYABLE)
            );
        }

        // The holder's list and index are set before the controller call that ends this method.
        PlayerServiceHolder.getInstance().playList = arrayList;
        // playList holds the source maps in the same order as the MediaItems above.
        MusicActivity.playList = MusicListFragment.getListmap(callback.fragment);
        // pos is not bounds-checked here; MediaService clamps it to 0..size-1, so with 4 items a
        // pos of 6 plays the last one.
        PlayerServiceHolder.getInstance().playIndex = pos;

        // The request reaches MediaService.play through MediaSessionCallback.onPlay. Because
        // arrayList is a new object on every click, the service's reference check never treats
        // this as a resume, so it always starts the chosen row from the beginning.
        PlayerServiceHolder.getInstance().controller
                .getTransportControls()
                .play();
    }

    @Override
    public void onMoreClick(HashMap item) {
        MusicListFragment fragment = callback.fragment;
        // fragment.context is the popup's context, while the anchor view comes from the hosting
        // MusicActivity's binding.
        FragmentActivity activity = fragment.context;
        // The popup URL is built as in onItemClick. requireActivity throws if the fragment is
        // detached, and the cast requires a MusicActivity.
        CacheUtils.showPopup(
                activity,
                CacheUtils.replace(
                        String.valueOf(item.get(callback.decodeString("37415f4353484254"))),
                        callback.decodeString("37415f435345"),
                        ""
                ),
                ((MusicActivity) fragment.requireActivity()).getBinding().getRoot()
        );
    }
}
