/*
 * Handles the reply to one background request made for MusicTwoFragment. On success it parses the
 * JSON reply into a list of maps and shows that list in the fragment's RecyclerView as a
 * three-column grid. On success or error it dismisses the shared loading dialog. decodeHex
 * produces the key that is read at two nesting levels of the reply.
 */
package com.app.music.fragment;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.app.bbrjk.base.BaseAdapter;
import com.app.utils.TaskBase;
import com.app.music.adapter.ActionDispatcher;
import com.app.music.adapter.MusicPlayListAdapter;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.hjq.gson.factory.GsonFactory;

import java.util.ArrayList;
import java.util.HashMap;

import utils.CacheUtils;

public final class MusicTwoFragmentCallback extends TaskBase {
    public final MusicTwoFragment fragment;

    public MusicTwoFragmentCallback(final MusicTwoFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    /**
     * Turns each pair of lowercase hex digits into one byte, XORs the first byte with a fixed
     * value, then XORs every later byte with the already-decoded byte before it and a fixed key,
     * and reads the result as UTF-8. An odd trailing digit is ignored, and any exception,
     * including the out-of-bounds access on empty input, is printed and gives an empty string.
     */
    public static String decodeHex(String hexEncoded) {
        try {
            int len = hexEncoded.length() / 2;
            char[] chars = hexEncoded.toCharArray();
            byte[] b = new byte[len];

            for (int i = 0; i < len; i++) {
                b[i] = (byte) ("0123456789abcdef".indexOf(chars[i * 2]) << 4
                        | "0123456789abcdef".indexOf(chars[i * 2 + 1]));
            }

            b[0] = (byte) (b[0] ^ 0x4B);
            byte key = (byte) 0x0A;
            for (int i = 1; i < b.length; i++) {
                b[i] = (byte) (b[i] ^ b[i - 1] ^ key);
            }

            return new String(b, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    @Override
    public final void onSuccess(Object obj) {
        String json = (String) obj;
        // The dialog is dismissed before parsing, so it closes even when the reply cannot be
        // parsed.
        CacheUtils.loadingDialog.dismiss();

        try {
            HashMap<String, Object> musicTwo = GsonFactory.getSingletonGson().fromJson(json,
                    new TypeToken<HashMap<String, Object>>() {
                    }.getType());
            // Serializing the nested value back to JSON and parsing it again turns the untyped
            // Object into a typed map. A missing key serializes to "null" and parses back to null,
            // so the following get throws a NullPointerException that the catch below handles.
            HashMap<String, Object> data = GsonFactory.getSingletonGson().fromJson(
                    GsonFactory.getSingletonGson().toJson(musicTwo.get(decodeHex("2f0f1f1f"))),
                    new TypeToken<HashMap<String, Object>>() {
                    }.getType());

            ArrayList<HashMap<String, Object>> listData = GsonFactory.getSingletonGson().fromJson(
                    GsonFactory.getSingletonGson().toJson(data.get(decodeHex("2f0f1f1f"))),
                    new TypeToken<ArrayList<HashMap<String, Object>>>() {
                    }.getType());

            TransitionManager.beginDelayedTransition(fragment.binding.rv, new AutoTransition());
            // The adapter receives the list with a null first element, so parsed items start at
            // position 1.
            listData.add(0, null);
            BaseAdapter<HashMap<String, Object>> musicPlayListAdapter = new MusicPlayListAdapter(listData);
            musicPlayListAdapter.setOnItemClickListener(new ActionDispatcher(1, this));
            GridLayoutManager layoutManager = new GridLayoutManager(fragment.context, 3);
            layoutManager.setSpanSizeLookup(new MusicTwoSpanSizeLookup());
            // Caching span indexes saves recomputing them from the start of the list on each
            // layout pass.
            layoutManager.getSpanSizeLookup().setSpanIndexCacheEnabled(true);
            fragment.binding.rv.setLayoutManager(layoutManager);
            fragment.binding.rv.setAdapter(musicPlayListAdapter);
        } catch (JsonSyntaxException | NullPointerException e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onError(Exception e) {
        // On error the RecyclerView is left as it was; only the dialog is closed.
        CacheUtils.loadingDialog.dismiss();

    }
}
