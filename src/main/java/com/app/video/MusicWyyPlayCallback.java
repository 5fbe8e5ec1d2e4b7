/*
 * Handles the reply to a single-song request from MusicWyyAdapterListener. It reads the song
 * fields straight from the top-level JSON map, fills two name views and the cover image, and
 * points the activity's MediaPlayer at the song's stream. Preparation, completion and the
 * play-area click are delegated to listener objects holding this callback, and the click listener
 * also gets the whole result map. Any parse or I/O error goes through onFailure, which only
 * dismisses the loading dialog.
 */
package com.app.video;

import com.app.utils.TaskBase;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.Priority;
import com.google.gson.JsonSyntaxException;
import com.hjq.gson.factory.GsonFactory;

import java.io.IOException;
import java.util.HashMap;

import utils.CacheUtils;

public final class MusicWyyPlayCallback extends TaskBase {

    public final MusicWyyListCallback callback;

    public MusicWyyPlayCallback(MusicWyyListCallback callback) {
        super(1);
        this.callback = callback;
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
            // Keys 90 and 13 differ from those of the other callbacks, so this class can decode
            // only strings encoded for it.
            bytes[0] = (byte) (bytes[0] ^ 90);
            for (int i = 1; i < length; i++) {
                bytes[i] = (byte) (bytes[i] ^ bytes[i - 1] ^ 13);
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
        MusicWyyListCallback callback = this.callback;
        try {
            // Unlike the list reply, no nested field is unwrapped here. A null body or a failed
            // parse ends up in the catch below.
            HashMap<String, Object> resultMap = GsonFactory.getSingletonGson()
                    .fromJson(json, new MusicWyyActivity$2$3$1().getType());
            MusicWyyActivity activity = callback.activity;
            activity.binding.nameOne.setText(String.valueOf(resultMap.get(decodeXorHex("2e10101504"))));
            activity.binding.nameTwo.setText(String.valueOf(resultMap.get(decodeXorHex("29170a040f1a"))));
            // Integer.MIN_VALUE is Glide's original-size value, so the image is decoded at full
            // size before being center-cropped into the icon view.
            Glide.with(activity.context)
                    .load(String.valueOf(resultMap.get(decodeXorHex("3901141e1a"))))
                    .centerCrop()
                    .override(Integer.MIN_VALUE, Integer.MIN_VALUE)
                    .priority(Priority.IMMEDIATE)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(activity.binding.icon);
            try {
                // The player must be reset to idle before it accepts a new data source.
                // prepareAsync then returns immediately, and the listeners set below receive the
                // prepared and completion events.
                MusicWyyActivity.getMediaPlayer(activity).reset();
                MusicWyyActivity.getMediaPlayer(activity)
                        .setDataSource(String.valueOf(resultMap.get(decodeXorHex("37150b170731270a13"))));
                MusicWyyActivity.getMediaPlayer(activity).prepareAsync();
                MusicWyyActivity.getMediaPlayer(activity)
                        .setOnPreparedListener(new PlaybackPreparedListener(2, this));
                MusicWyyActivity.getMediaPlayer(activity)
                        .setOnCompletionListener(new PlaybackCompletionListener(2, this));
                activity.binding.playLayout
                        .setOnClickListener(new MultiClickListener(7, this, resultMap));
            } catch (IOException e) {
                e.printStackTrace();
                onFailure(e);
            }
        } catch (JsonSyntaxException | NullPointerException e) {
            e.printStackTrace();
            onFailure(e);
        }
    }
}
