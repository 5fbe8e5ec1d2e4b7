/*
 * Turns a tap on a row of the MusicWyyActivity song list into a detail request. The URL is built
 * from two decoded fragments, the row's one-based position and the URL-encoded search text. Both
 * handlers show the loading dialog first and differ only in the callback the request is enqueued
 * with.
 */
package com.app.video;

import android.net.Uri;
import android.support.v4.media.CommonHelpers;
import android.view.View;

import com.app.bbrjk.adapter.AdapterItemListener;
import com.app.bbrjk.base.ActionListener;

import java.util.HashMap;

import utils.CacheUtils;

public final class MusicWyyAdapterListener implements ActionListener, AdapterItemListener {

    public final MusicWyyListCallback callback;

    public MusicWyyAdapterListener(MusicWyyListCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onItemClick(View view, int position, Object data) {
        HashMap<String, Object> songData = (HashMap<String, Object>) data;
        MusicWyyListCallback callback = this.callback;
        MusicWyyActivity activity = callback.activity;

        CacheUtils.showLoading(activity.context);

        // position + 1 makes the first row request index 1. The fragments are decoded with
        // MusicWyyListCallback's keys, so they must be encoded with that class's scheme.
        CommonHelpers.getRequest(MusicWyyListCallback.decodeXorHex("64697571763c607529627a7f646c32337571686d7076747c6867682e3878343b646c333e765f4d736f7f495d7b7523653e787c602d226c69743d3d6e6d257d7063387b69310c4366737d742e797e06767275067377757106040270047203760776747774020c7b71020605153d26") + (position + 1) +
                MusicWyyListCallback.decodeXorHex("2a347f25") + Uri.encode(String.valueOf(activity.binding.textInputEditText1.getText())), null, null
        ).enqueue(new MusicWyyPlayCallback(callback));
    }

    @Override
    public void onMoreClick(HashMap map, final int position) {
        MusicWyyListCallback callback = this.callback;
        MusicWyyActivity activity = callback.activity;

        CacheUtils.showLoading(activity.context);

        // This is the same request as onItemClick, but the reply goes to a DispatchCallback
        // holding the list callback instead of to MusicWyyPlayCallback.
        CommonHelpers.getRequest(MusicWyyListCallback.decodeXorHex("64697571763c607529627a7f646c32337571686d7076747c6867682e3878343b646c333e765f4d736f7f495d7b7523653e787c602d226c69743d3d6e6d257d7063387b69310c4366737d742e797e06767275067377757106040270047203760776747774020c7b71020605153d26") + (position + 1) +
                MusicWyyListCallback.decodeXorHex("2a347f25") + Uri.encode(String.valueOf(activity.binding.textInputEditText1.getText())), null, null
        ).enqueue(new DispatchCallback(1, callback));
    }
}
