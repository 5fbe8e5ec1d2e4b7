/*
 * Turns a JSON reply into the song detail screen of MusicKgActivity and starts playback. onSuccess
 * parses the reply into a map, shows two text fields and a cover image, then loads an audio URL
 * into the activity's shared player. It also registers kind-0 prepared and completion listeners
 * that receive this callback and reach the activity through its owner. Map keys come from decode.
 * Parse, null and data-source errors end in onFailure, which only dismisses the shared loading
 * dialog.
 */
package com.app.video;

import com.app.bbrjk.databinding.ActivityMusicKgBinding;
import com.app.utils.TaskBase;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.hjq.gson.factory.GsonFactory;

import java.io.IOException;
import java.util.HashMap;

import utils.CacheUtils;

public final class KgDetailCallback extends TaskBase {
    /**
     * Holds the activity whose binding and player this callback drives; both player listeners
     * reach the activity through this field.
     */
    public final MusicKgLoadCallback owner;

    public KgDetailCallback(MusicKgLoadCallback musicKgLoadCallback) {
        super(1);
        this.owner = musicKgLoadCallback;
    }

    // Hex string decoded, then XOR-chained with a fixed key
    public static String decode(String str) {
        try {
            char[] charArray = str.toCharArray();
            // Two characters make one byte, so a trailing odd character is ignored.
            int length = str.length() / 2;
            byte[] bArr = new byte[length];
            for (int i = 0; i < length; i++) {
                int i2 = i * 2;
                // Only lowercase hex digits give their values here; indexOf returns -1 for any
                // other character.
                bArr[i] = (byte) (("0123456789abcdef".indexOf(charArray[i2]) << 4) | "0123456789abcdef".indexOf(charArray[i2 + 1]));
            }
            byte b = (byte) 63;
            byte b2 = (byte) (bArr[0] ^ 93);
            bArr[0] = b2;
            for (int i3 = 1; i3 < length; i3++) {
                // Each output byte is the previous output XOR the current input XOR 63, so every
                // byte depends on all before it; e.g. input bytes 0x10, 0x20 give 0x10^93 = 0x4D,
                // then 0x4D^0x20^0x3F = 0x52.
                b2 = (byte) (b2 ^ bArr[i3] ^ b);
                bArr[i3] = b2;
            }
            return new String(bArr, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
            // A zero-length input fails at bArr[0] and, like any other exception here, yields an
            // empty string.
            return "";
        }
    }

    @Override
    public final void onFailure(Exception exc) {
        CacheUtils.loadingDialog.dismiss();
    }

    @Override
    public final void onSuccess(Object obj) {
        String str = (String) obj;
        MusicKgLoadCallback musicKgLoadCallback = this.owner;
        try {
            // Values are read through String.valueOf, so a missing key shows the text "null"
            // rather than throwing. A null reply makes fromJson return null, so the first get
            // throws into the NullPointerException handler.
            HashMap hashMap = (HashMap) GsonFactory.getSingletonGson().fromJson(str, new TypeToken<HashMap<String, Object>>() {
            }.getType());
            MusicKgActivity musicKgActivity = musicKgLoadCallback.activity;
            ((ActivityMusicKgBinding) musicKgActivity.binding).nameOne.setText(String.valueOf(hashMap.get(decode("2922222736"))));
            ((ActivityMusicKgBinding) musicKgActivity.binding).nameTwo.setText(String.valueOf(hashMap.get(decode("2e2538363d28"))));
            // Integer.MIN_VALUE for both sizes is Glide's original-size marker, and IMMEDIATE
            // priority puts this request ahead of queued ones.
            Glide.with(musicKgActivity.context).load(String.valueOf(hashMap.get(decode("3e33262c28")))).centerCrop().override(Integer.MIN_VALUE, Integer.MIN_VALUE).priority(Priority.IMMEDIATE).transition(DrawableTransitionOptions.withCrossFade()).into(((ActivityMusicKgBinding) musicKgActivity.binding).icon);
            try {
                // reset returns the shared player to its idle state, which setDataSource requires
                // even when a previous track is loaded or playing.
                MusicKgActivity.getPlayer(musicKgActivity).reset();
                MusicKgActivity.getPlayer(musicKgActivity).setDataSource(String.valueOf(hashMap.get(decode("302739253503153821"))));
                // prepareAsync returns at once; playback starts later in PlaybackPreparedListener
                // kind 0, which also dismisses the loading dialog.
                MusicKgActivity.getPlayer(musicKgActivity).prepareAsync();
                MusicKgActivity.getPlayer(musicKgActivity).setOnPreparedListener(new PlaybackPreparedListener(0, this));
                MusicKgActivity.getPlayer(musicKgActivity).setOnCompletionListener(new PlaybackCompletionListener(0, this));
                ((ActivityMusicKgBinding) musicKgActivity.binding).playLayout.setOnClickListener(new MultiClickListener(3, this, hashMap));
            } catch (IOException e) {
                e.printStackTrace();
                // An IOException from setDataSource is handled like a parse failure.
                onFailure(e);
            }
        } catch (JsonSyntaxException | NullPointerException e2) {
            e2.printStackTrace();
            onFailure(e2);
        }
    }
}
