/*
 * Handles the reply to a single-song request made from the list owned by MusicQqListCallback. It
 * extracts one nested song map, shows two text fields and a cover image, then resets the
 * activity's MediaPlayer onto the song's stream and starts asynchronous preparation. Preparation,
 * completion and the play-area click are handed to listener objects that receive this callback,
 * and the click listener also receives the song map. The loading dialog is dismissed only through
 * onFailure, which both catch blocks call.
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

public final class MusicQqPlayCallback extends TaskBase {

    public final MusicQqListCallback callback;

    public MusicQqPlayCallback(MusicQqListCallback callback) {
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
            // Same scheme as the list callback but with keys 108 and 86, so a string encoded for
            // another class decodes differently here.
            bytes[0] = (byte) (bytes[0] ^ 108);
            for (int i = 1; i < length; i++) {
                bytes[i] = (byte) (bytes[i] ^ bytes[i - 1] ^ 86);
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
        MusicQqListCallback callback = this.callback;
        try {
            HashMap<String, Object> resultMap = GsonFactory.getSingletonGson().fromJson(json, new MusicQqActivity$2$3$1().getType());
            // The nested field is re-serialized and parsed again to get a typed map of song
            // fields.
            HashMap<String, Object> songData = GsonFactory.getSingletonGson().fromJson(
                    GsonFactory.getSingletonGson().toJson(resultMap.get(decodeXorHex("08534343"))),
                    new MusicQqActivity$2$3$2().getType()
            );

            MusicQqActivity activity = callback.activity;

            // String.valueOf turns a missing field into the text "null" rather than throwing.
            activity.binding.nameOne.setText(String.valueOf(songData.get(decodeXorHex("1f4a575f6e67595a5e"))));
            activity.binding.nameTwo.setText(String.valueOf(songData.get(decodeXorHex("1f4a575f6e7a4c515f5441"))));

            // Integer.MIN_VALUE is Glide's original-size marker, so the cover is loaded at full
            // size and then center-cropped into the icon view with a cross-fade.
            Glide.with(activity.context)
                    .load(String.valueOf(songData.get(decodeXorHex("0f5a4f4541"))))
                    .centerCrop()
                    .override(Integer.MIN_VALUE, Integer.MIN_VALUE)
                    .priority(Priority.IMMEDIATE)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(activity.binding.icon);

            try {
                // reset returns the shared player to its idle state, which setDataSource requires
                // even when a previous song is loaded or playing.
                MusicQqActivity.getMediaPlayer(activity).reset();
                MusicQqActivity.getMediaPlayer(activity).setDataSource(String.valueOf(songData.get(decodeXorHex("014e504c5c6a7c5148"))));
                // prepareAsync returns at once; the prepared event arrives later through the
                // listener set below.
                MusicQqActivity.getMediaPlayer(activity).prepareAsync();
                MusicQqActivity.getMediaPlayer(activity).setOnPreparedListener(new PlaybackPreparedListener(1, this));
                MusicQqActivity.getMediaPlayer(activity).setOnCompletionListener(new PlaybackCompletionListener(1, this));
                activity.binding.playLayout.setOnClickListener(new MultiClickListener(5, this, songData));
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
