/*
 * Handles the response to a load-more request for HlxSqAppFragment. It parses the JSON text, reads
 * the array under the key built by decodeKey, appends those rows to the fragment's list, and tells
 * the existing adapter which range was inserted. On failure it calls restorePage on the fragment
 * and ends the load-more gesture as unsuccessful.
 */
package com.app.home.fragment;

import com.app.bbrjk.databinding.FragmentMusicTwoBinding;
import com.app.utils.TaskBase;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

public final class HlxSqAppLoadMoreCallback extends TaskBase {
    public final HlxSqAppFragment fragment;
    public final FragmentMusicTwoBinding binding;

    public HlxSqAppLoadMoreCallback(HlxSqAppFragment fragment, FragmentMusicTwoBinding binding) {
        super(1);
        this.fragment = fragment;
        this.binding = binding;
    }

    /**
     * Turns ten hex digits into five bytes. It XORs the first byte with a constant and each later
     * byte with the previous decoded byte and with key, then reads the result as UTF-8. Any
     * exception yields an empty string.
     */
    public static String decodeKey() {
        try {
            char[] hex = "4205061d1d".toCharArray();
            byte[] data = new byte[5];
            for (int i = 0; i < 5; i++) { data[i] = (byte) ((Character.digit(hex[i * 2], 16) << 4) | Character.digit(hex[i * 2 + 1], 16)); }
            byte key = 26;
            data[0] = (byte) (data[0] ^ 50);
            for (int i = 1; i < 5; i++) { data[i] = (byte) (data[i] ^ data[i - 1] ^ key); }
            return new String(data, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    @Override
    public final void onSuccess(Object param) {
        String kg_songs = (String) param;
        // The gesture is ended before parsing, so a swallowed error cannot leave the footer
        // spinning.
        binding.getRoot().finishLoadMore(true);

        try {
            HashMap<String, Object> kg_map = new Gson().fromJson(kg_songs, new TypeToken<HashMap<String, Object>>() {}.getType());
            // A missing or null value becomes null after the JSON round trip, and addAll then
            // throws a NullPointerException that the catch handles.
            HlxSqAppFragment.setMorelistmap(fragment, new Gson().fromJson(new Gson().toJson(kg_map.get(decodeKey())), new TypeToken<ArrayList<HashMap<String, Object>>>() {}.getType()));
            HlxSqAppFragment.getListmap(fragment).addAll(HlxSqAppFragment.getMorelistmap(fragment));
            binding.rv.setItemViewCacheSize(HlxSqAppFragment.getListmap(fragment).size());
            // Inserted range starts at the old size. For example, 15 rows plus 5 new ones gives
            // notifyItemRangeInserted(15, 5). requireNonNull throws if no refresh has set an
            // adapter yet.
            Objects.requireNonNull(binding.rv.getAdapter()).notifyItemRangeInserted(HlxSqAppFragment.
                    getListmap(fragment).size() - HlxSqAppFragment.getMorelistmap(fragment).size(), HlxSqAppFragment.getMorelistmap(fragment).size());
        } catch (JsonSyntaxException | NullPointerException e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onFailure(Exception exception) {
        // restorePage is called before the gesture ends, and the list is not touched.
        HlxSqAppFragment.restorePage(fragment);
        binding.getRoot().finishLoadMore(false);
    }
}
