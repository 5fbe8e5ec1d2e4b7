/*
 * Loads a song list for MusicKgActivity: on success it parses the JSON reply, stores it on the
 * activity, pulls a nested array out as a list of maps, and shows it in the activity's
 * RecyclerView through a fresh MusicKgAdapter. Item and more-button clicks both go to
 * MusicItemClickListener instances holding this callback, so later steps reach the activity
 * through the activity field. Failure only closes the shared loading dialog.
 */
package com.app.video;

import utils.CacheUtils;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.app.bbrjk.adapter.MusicKgAdapter;
import com.app.bbrjk.databinding.ActivityMusicKgBinding;
import com.app.utils.TaskBase;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.hjq.gson.factory.GsonFactory;

import java.util.ArrayList;
import java.util.HashMap;

public final class MusicKgLoadCallback extends TaskBase {
    public final MusicKgActivity activity;

    public MusicKgLoadCallback(MusicKgActivity musicKgActivity) {
        super(1);
        this.activity = musicKgActivity;
    }

    // Hex-decodes the input, then unscrambles it with a chained XOR
    public static String decodeString(String str) {
        try {
            int length = str.length() / 2;
            char[] chars = str.toCharArray();
            byte[] bytes = new byte[length];
            for (int i = 0; i < length; i++) {
                int pos = i * 2;
                int high = "0123456789abcdef".indexOf(chars[pos]) << 4;
                bytes[i] = (byte) ("0123456789abcdef".indexOf(chars[pos + 1]) | high);
            }
            // Same chained XOR scheme as the other decoders, with its own two constants.
            byte key = (byte) 65;
            byte current = (byte) (bytes[0] ^ 0x36);
            bytes[0] = current;
            for (int i = 1; i < length; i++) {
                current = (byte) (current ^ bytes[i] ^ key);
                bytes[i] = current;
            }
            return new String(bytes, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    @Override
    public final void onError(Exception exception) {
        CacheUtils.loadingDialog.dismiss();
    }


    @Override
    public final void onSuccess(Object object) {
        String str = (String) object;
        MusicKgActivity activity = this.activity;
        CacheUtils.loadingDialog.dismiss();
        try {
            // Must run first: the next line reads the entry under the decoded key from getDataMap,
            // and a missing entry is written as JSON null, so the list set from it would be null.
            MusicKgActivity.setSongInfo(activity, GsonFactory.getSingletonGson().fromJson(str, new TypeToken<HashMap>() {
            }.getType()));
            MusicKgActivity.setSongList(activity, GsonFactory.getSingletonGson().fromJson(GsonFactory.getSingletonGson().toJson(MusicKgActivity.getDataMap(activity).get(decodeString("52445454"))), new TypeToken<ArrayList<HashMap>>() {
            }.getType()));
            // Started before the adapter is swapped so the list change is animated.
            TransitionManager.beginDelayedTransition(((ActivityMusicKgBinding) activity.binding).rv, new AutoTransition());
            MusicKgAdapter adapter = new MusicKgAdapter(MusicKgActivity.getAdapterList(activity));
            adapter.setOnItemClickListener(new MusicItemClickListener(this));
            adapter.setOnMoreClickListener(new MusicItemClickListener(this));
            ((ActivityMusicKgBinding) activity.binding).rv.setAdapter(adapter);
        } catch (JsonSyntaxException | NullPointerException e) {
            // Bad JSON or a null value is printed and the remaining steps are skipped.
            e.printStackTrace();
        }
    }
}
