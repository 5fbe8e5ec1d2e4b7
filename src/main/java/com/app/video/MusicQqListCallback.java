/*
 * Handles the reply to a song-list request for MusicQqActivity. On success it parses the JSON
 * body, stores the extracted list of song maps on the activity and installs a new MusicQqAdapter
 * on its RecyclerView, with item and more clicks wired to MusicQqAdapterListener objects bound
 * back to this callback. The loading dialog is dismissed whether the request succeeds or fails.
 */
package com.app.video;

import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.app.bbrjk.adapter.MusicQqAdapter;
import com.app.utils.TaskBase;
import com.google.gson.JsonSyntaxException;
import com.hjq.gson.factory.GsonFactory;

import java.util.ArrayList;
import java.util.HashMap;

import utils.CacheUtils;

public final class MusicQqListCallback extends TaskBase {

    public final MusicQqActivity activity;

    public MusicQqListCallback(MusicQqActivity activity) {
        super(1);
        this.activity = activity;
    }

    // Decodes a hex string whose bytes are XOR-chained with this class's key.
    public static String decodeXorHex(String input) {
        try {
            int length = input.length() / 2;
            char[] chars = input.toCharArray();
            byte[] bytes = new byte[length];
            for (int i = 0; i < length; i++) {
                bytes[i] = (byte) (("0123456789abcdef".indexOf(chars[i * 2]) << 4) | "0123456789abcdef".indexOf(chars[(i * 2) + 1]));
            }
            // The loop runs upward, so bytes[i - 1] is already decoded when byte i uses it; e.g.
            // input 0a0b gives 0x0a^6 = 0x0c, then 0x0b^0x0c^74 = 0x4d.
            bytes[0] = (byte) (bytes[0] ^ 6);
            for (int i = 1; i < length; i++) {
                bytes[i] = (byte) (bytes[i] ^ bytes[i - 1] ^ 74);
            }
            return new String(bytes, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    @Override
    public final void onFailure(Exception e) {
        CacheUtils.loadingDialog.dismiss();
    }

    @Override
    public final void onSuccess(Object apiResponse) {
        String json = (String) apiResponse;
        final MusicQqActivity activity = MusicQqListCallback.this.activity;
        CacheUtils.loadingDialog.dismiss();
        try {
            // Gson yields generic maps and lists here, so the chosen field is written back to JSON
            // and read again with the list type token to get typed song maps.
            HashMap<String, Object> resultMap = GsonFactory.getSingletonGson().fromJson(json, new MusicQqActivity$2$1().getType());
            ArrayList<HashMap<String, Object>> songList = GsonFactory.getSingletonGson().fromJson(
                    GsonFactory.getSingletonGson().toJson(resultMap.get(decodeXorHex("624f5f5f"))),
                    new MusicQqActivity$2$2().getType()
            );
            MusicQqActivity.setSongList(activity, songList);

            // Starts an automatic transition so the RecyclerView animates when the new adapter
            // replaces its content.
            TransitionManager.beginDelayedTransition(activity.binding.rv, new AutoTransition());
            MusicQqAdapter adapter = new MusicQqAdapter(MusicQqActivity.getSongList(activity));
            adapter.setOnItemClickListener(new MusicQqAdapterListener(MusicQqListCallback.this));
            adapter.setOnMoreClickListener(new MusicQqAdapterListener(MusicQqListCallback.this));
            activity.binding.rv.setAdapter(adapter);
        } catch (JsonSyntaxException | NullPointerException e) {
            e.printStackTrace();
        }
    }
}
