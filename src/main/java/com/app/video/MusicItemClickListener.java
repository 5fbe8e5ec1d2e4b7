/*
 * Handles taps in the Kg search results. Both paths show a loading indicator and request a URL
 * built from the 1-based position and the current search text. An item tap sends the reply to
 * KgDetailCallback, and the more action sends it to MusicDownloadCallback together with the row
 * map.
 */
package com.app.video;

import android.support.v4.media.CommonHelpers;
import android.view.View;

import com.app.bbrjk.adapter.AdapterItemListener;
import com.app.bbrjk.base.ActionListener;

import java.util.HashMap;

import utils.CacheUtils;

public final class MusicItemClickListener implements ActionListener, AdapterItemListener {
    public final MusicKgLoadCallback callback;

    public MusicItemClickListener(MusicKgLoadCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onItemClick(View view, int position, Object data) {
        MusicKgActivity activity = callback.activity;
        CacheUtils.showLoading(activity.context);
        // The adapter position is 0-based, so 1 is added: the third row, position 2, sends 3. The
        // search text is read at tap time, so editing the field after a search changes the
        // request.
        CommonHelpers.getRequest(MusicKgActivity.stringDecrypt("", 9) + (position + 1) + MusicKgActivity.stringDecrypt("", 9) + activity.binding.textInputEditText1.getText(), null, null).enqueue(new KgDetailCallback(callback));
    }

    @Override
    public void onMoreClick(HashMap<String, Object> map, int position) {
        MusicKgActivity activity = callback.activity;
        CacheUtils.showLoading(activity.context);
        CommonHelpers.getRequest(MusicKgActivity.stringDecrypt("", 9) + (position + 1) + MusicKgActivity.stringDecrypt("", 9) + activity.binding.textInputEditText1.getText(), null, null).enqueue(new MusicDownloadCallback(callback, map, 0));
    }
}
