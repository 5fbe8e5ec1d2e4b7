/*
 * Handles clicks tied to the song now playing, using the MusicActivity reached through the
 * controller callback. Type 0 flips the bottom-sheet pager between its two pages; any other type
 * opens CacheUtils' popup for the song's media id.
 */
package com.app.music.activity;

import android.support.v4.media.MediaMetadataCompat;
import android.view.View;

import com.app.bbrjk.databinding.ActivityMusicBinding;

import utils.CacheUtils;

/**
 * Buttons of the playing song. type 0 switches the sheet between cover and lyrics, otherwise the
 * song's popup opens.
 */
public final class MetadataClickListener implements View.OnClickListener {
    public final MusicControllerCallback callback;
    public final MediaMetadataCompat metadata;
    public final int type;

    public MetadataClickListener(MusicControllerCallback callback, MediaMetadataCompat metadata, int type) {
        this.callback = callback;
        this.metadata = metadata;
        this.type = type;
    }

    @Override
    public void onClick(View view) {
        ActivityMusicBinding binding = callback.activity.binding;
        switch (type) {
            case 0:
                // Switches between page 0 and page 1, which MusicActivity fills with the cover and
                // lyrics fragments in that order; from any page but 0 it goes to 0.
                binding.sheetViewpager.setCurrentItem(binding.sheetViewpager.getCurrentItem() == 0 ? 1 : 0);
                break;
            default:
                // The popup is keyed by the media id captured when this listener was built, not
                // the one playing at click time.
                CacheUtils.showPopup(callback.activity.context, metadata.getDescription().getMediaId(), binding.getRoot());
                break;
        }
    }
}
