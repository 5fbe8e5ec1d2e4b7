/*
 * Reacts to a tap on a song row by showing the loading dialog and sending a GET request whose URL
 * holds the row's 1-based position and the search box text; MusicQqPlayCallback, built with the
 * same list callback, handles the reply.
 */
package com.app.video;

import utils.CacheUtils;
import android.support.v4.media.CommonHelpers;
import android.view.View;

import com.app.bbrjk.adapter.AdapterItemListener;
import com.app.bbrjk.base.ActionListener;
import com.app.bbrjk.databinding.ActivityMusicQqBinding;

import java.util.HashMap;

public final class MusicQqAdapterListener implements ActionListener, AdapterItemListener {
    public final MusicQqListCallback helper;

    public MusicQqAdapterListener(MusicQqListCallback musicQqListCallback) {
        this.helper = musicQqListCallback;
    }

    @Override
    public void onItemClick(View view, int i, Object obj) {
        HashMap hashMap = (HashMap) obj;
        MusicQqListCallback musicQqListCallback = this.helper;
        MusicQqActivity musicQqActivity = musicQqListCallback.activity;
        CacheUtils.showLoading(musicQqActivity.context);
        // The parentheses make i + 1 a sum: a tap on row 0 puts 1 in the URL, not "01".
        CommonHelpers.getRequest(MusicQqListCallback.decodeXorHex("6e564a4e49035f4a165d45405b530d0c4a4e57524f494b435758571107470b045b530c344a76524c5040065a0147435f121d53564b020251521a424f5c0744560e337c594c424b11464139494d4a394c484a4e393b3d4f3b4d3c4938494b484b3d33444e3d393a2a0219") + (i + 1) + MusicQqListCallback.decodeXorHex("2001545e10") + ((ActivityMusicQqBinding) musicQqActivity.binding).textInputEditText1.getText(), null, null).enqueue(new MusicQqPlayCallback(musicQqListCallback));
    }
}
