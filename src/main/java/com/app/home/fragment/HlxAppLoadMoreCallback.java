/*
 * Handles the response to a load-more request for HlxAppFragment. On success it parses the JSON
 * text into a map, takes the array stored under the key that decodeKey builds, and appends those
 * rows to the fragment's list. It then tells the existing RecyclerView adapter which positions
 * were inserted. On failure it calls the fragment's restorePage and ends the load-more gesture as
 * unsuccessful.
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

public final class HlxAppLoadMoreCallback extends TaskBase {
    public final HlxAppFragment fragment;
    public final FragmentMusicTwoBinding binding;

    public HlxAppLoadMoreCallback(HlxAppFragment fragment, FragmentMusicTwoBinding binding) {
        super(1);
        this.fragment = fragment;
        this.binding = binding;
    }

    /**
     * Builds the lookup key at run time. Each pair of hex digits becomes one byte, the first byte
     * is XORed with a fixed constant, and each later byte is XORed with the already-decoded byte
     * before it and with key, so the bytes must be decoded in order. Any exception returns an
     * empty string.
     */
    public static String decodeKey() {
        try {
            char[] hex = "38161c1814011013".toCharArray();
            byte[] data = new byte[8];
            for (int i = 0; i < 8; i++) { data[i] = (byte) ((Character.digit(hex[i * 2], 16) << 4) | Character.digit(hex[i * 2 + 1], 16)); }
            byte key = 16;
            data[0] = (byte) (data[0] ^ 95);
            for (int i = 1; i < 8; i++) { data[i] = (byte) (data[i] ^ data[i - 1] ^ key); }
            return new String(data, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    @Override
    public final void onSuccess(Object param) {
        String kg_songs = (String) param;
        // The indicator is finished before parsing, so it stops even when the catch below swallows
        // a parse error.
        binding.getRoot().finishLoadMore(true);

        try {
            HashMap<String, Object> kg_map = new Gson().fromJson(kg_songs, new TypeToken<HashMap<String, Object>>() {}.getType());
            // Gson first reads the nested array as generic objects, so it is written back to JSON
            // and read again as a list of string-keyed maps. An absent key gives null, which makes
            // addAll throw a NullPointerException that the catch handles.
            HlxAppFragment.setMorelistmap(fragment, new Gson().fromJson(new Gson().toJson(kg_map.get(decodeKey())), new TypeToken<ArrayList<HashMap<String, Object>>>() {}.getType()));
            HlxAppFragment.getListmap(fragment).addAll(HlxAppFragment.getMorelistmap(fragment));
            // The cache size matches the full list length, so every row's view can stay cached.
            binding.rv.setItemViewCacheSize(HlxAppFragment.getListmap(fragment).size());
            // The start position is the new total minus the added count. For example, 20 existing
            // rows plus 10 new ones gives notifyItemRangeInserted(20, 10). This needs an adapter
            // already set by a refresh, or requireNonNull throws.
            Objects.requireNonNull(binding.rv.getAdapter()).notifyItemRangeInserted(HlxAppFragment.
                    getListmap(fragment).size() - HlxAppFragment.getMorelistmap(fragment).size(), HlxAppFragment.getMorelistmap(fragment).size());
        } catch (JsonSyntaxException | NullPointerException e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onFailure(Exception exception) {
        // restorePage runs before the gesture ends, and the list is left unchanged.
        HlxAppFragment.restorePage(fragment);
        binding.getRoot().finishLoadMore(false);
    }
}
