/*
 * Span sizes for a three-column grid.
 */
package com.app.music.fragment;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * The header row at position 0 takes the whole width of the three-column grid.
 */
public final class MusicTwoSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {

    @Override
    public int getSpanSize(int position) {
        // Every other item takes one column, so three share a row.
        return position == 0 ? 3 : 1;
    }
}
