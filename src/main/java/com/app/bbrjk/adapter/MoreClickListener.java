/*
 * Forwards a click on an item's more button to a static handler on one of two music adapters,
 * chosen by type: 3 for MusicAdapter and 4 for MusicBangListAdapter. The item map, position and
 * clicked view are passed on unchanged.
 */
package com.app.bbrjk.adapter;

import android.view.View;

import com.app.music.adapter.MusicAdapter;
import com.app.music.adapter.MusicBangListAdapter;

import java.util.HashMap;

public final class MoreClickListener implements View.OnClickListener {
    public final int type;
    public final Object adapter;
    public final HashMap item;
    public final int position;

    public MoreClickListener(Object adapter, HashMap item, int position, int type) {
        this.type = type;
        this.adapter = adapter;
        this.item = item;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        // The adapter field is cast according to the type, so it must hold the matching adapter
        // class. Any other type does nothing.
        switch (type) {
            case 3:
                MusicAdapter.dispatchMoreClick((MusicAdapter) adapter, item, position, view);
                return;
            case 4:
                MusicBangListAdapter.dispatchMoreClick((MusicBangListAdapter) adapter, item, position, view);
                return;
            default:
                return;
        }
    }
}
