/*
 * Handles the reply to a song search for MusicWyyActivity. It dismisses the loading dialog, parses
 * the JSON, stores the extracted list of song maps on the activity and shows them through a new
 * MusicKgAdapter, whose item and more clicks go to MusicWyyAdapterListener objects bound to this
 * callback. Parse errors and nulls are only printed, and the RecyclerView keeps its current
 * adapter.
 */
package com.app.video;

import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.app.bbrjk.adapter.MusicKgAdapter;
import com.app.utils.TaskBase;
import com.google.gson.JsonSyntaxException;
import com.hjq.gson.factory.GsonFactory;

import java.util.ArrayList;
import java.util.HashMap;

import utils.CacheUtils;

public final class MusicWyyListCallback extends TaskBase {

    /**
     * MusicWyyAdapterListener and MusicWyyPlayCallback reach the activity's binding and player
     * through this field.
     */
    public final MusicWyyActivity activity;

    public MusicWyyListCallback(MusicWyyActivity activity) {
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
            // Each byte is XORed with the already decoded byte before it and 117, so decoding must
            // run left to right; e.g. 0a0b gives 0x0a^12 = 0x06, then 0x0b^0x06^117 = 0x78.
            bytes[0] = (byte) (bytes[0] ^ 12);
            for (int i = 1; i < length; i++) {
                bytes[i] = (byte) (bytes[i] ^ bytes[i - 1] ^ 117);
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
        final MusicWyyActivity activity = MusicWyyListCallback.this.activity;
        CacheUtils.loadingDialog.dismiss();
        try {
            HashMap<String, Object> resultMap = GsonFactory.getSingletonGson()
                    .fromJson(json, new MusicWyyActivity$2$1().getType());
            // The extracted field is serialized back to JSON and parsed with the list type token,
            // which gives a typed list of song maps.
            ArrayList<HashMap<String, Object>> songList = GsonFactory.getSingletonGson().fromJson(
                    GsonFactory.getSingletonGson().toJson(resultMap.get(decodeXorHex("68706060"))),
                    new MusicWyyActivity$2$2().getType()
            );
            MusicWyyActivity.setSongList(activity, songList);

            TransitionManager.beginDelayedTransition(activity.binding.rv, new AutoTransition());
            MusicKgAdapter adapter = new MusicKgAdapter(MusicWyyActivity.getSongList(activity));
            adapter.setOnItemClickListener(new MusicWyyAdapterListener(MusicWyyListCallback.this));
            adapter.setOnMoreClickListener(new MusicWyyAdapterListener(MusicWyyListCallback.this));
            activity.binding.rv.setAdapter(adapter);
        } catch (JsonSyntaxException | NullPointerException e) {
            e.printStackTrace();
        }
    }
}
