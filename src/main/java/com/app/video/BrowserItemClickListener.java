/*
 * Routes a list item click to one of two download activities, chosen by kind, passing along the
 * titles array, the view, the row map and the position.
 */
package com.app.video;

import android.view.View;

import com.app.bbrjk.base.ActionListener;

import java.util.HashMap;

public final class BrowserItemClickListener implements ActionListener {
    public final Object activity;
    public final String[] titles;
    public final int kind;

    public BrowserItemClickListener(Object activity, String[] titles, int i) {
        this.activity = activity;
        this.titles = titles;
        this.kind = i;
    }

    @Override
    public final void onItemClick(View view, int position, Object data) {
        // Kind 1 goes to BrowserDownActivity. Every other kind expects activity to be a
        // DownActivity and calls its static handler.
        switch (kind) {
            case 1:
                ((BrowserDownActivity) activity).onSwitchItemClicked(titles, view, (HashMap<String, Object>) data, position);
                return;
            default:
                DownActivity.onSwitchItemClick((DownActivity) activity, titles, view, (HashMap) data, position);
                return;
        }
    }
}
