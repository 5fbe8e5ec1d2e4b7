/*
 * Handles the response to a refresh request for HlxSqAppFragment. On success it parses the JSON
 * text, replaces the fragment's list with the array found under the key from decodeKey, and
 * animates in a new HlxSqAppAdapter bound to that list. On failure it just ends the refresh
 * gesture, keeping the current rows. The list and adapter set here are the ones that later
 * load-more results append to and notify.
 */
package com.app.home.fragment;

import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.app.bbrjk.adapter.HlxSqAppAdapter;
import com.app.bbrjk.base.BaseAdapter;
import com.app.bbrjk.databinding.FragmentMusicTwoBinding;
import com.app.utils.TaskBase;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;

public final class HlxSqAppRefreshCallback extends TaskBase {
    public final HlxSqAppFragment fragment;
    public final FragmentMusicTwoBinding binding;

    public HlxSqAppRefreshCallback(HlxSqAppFragment fragment, FragmentMusicTwoBinding binding) {
        super(1);
        this.fragment = fragment;
        this.binding = binding;
    }

    /**
     * Same byte-by-byte scheme as the load-more key, but with different hex text and constants.
     * Each decoded byte feeds the next one, so the order matters.
     */
    public static String decodeKey() {
        try {
            char[] hex = "3624273c3c".toCharArray();
            byte[] data = new byte[5];
            for (int i = 0; i < 5; i++) { data[i] = (byte) ((Character.digit(hex[i * 2], 16) << 4) | Character.digit(hex[i * 2 + 1], 16)); }
            byte key = 59;
            data[0] = (byte) (data[0] ^ 70);
            for (int i = 1; i < 5; i++) { data[i] = (byte) (data[i] ^ data[i - 1] ^ key); }
            return new String(data, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    @Override
    public final void onSuccess(Object param) {
        String ovl_music_data = (String) param;
        // Finishing the refresh first means the indicator stops even when parsing fails below.
        binding.getRoot().finishRefresh(true);

        try {
            HashMap<String, Object> music_map = new Gson().fromJson(ovl_music_data, new TypeToken<HashMap<String, Object>>() {}.getType());
            // Overwrites the fragment's list instead of appending. The JSON round trip converts
            // Gson's generic objects into typed maps.
            HlxSqAppFragment.setListmap(fragment, new Gson().fromJson(new Gson().toJson(music_map.get(decodeKey())), new TypeToken<ArrayList<HashMap<String, Object>>>() {}.getType()));
            AutoTransition autoTransition = new AutoTransition();
            // Starting the transition before setAdapter lets the adapter swap animate.
            TransitionManager.beginDelayedTransition(binding.rv, autoTransition);
            // The adapter is built over the fragment's current list, and a new one is created on
            // every successful refresh.
            BaseAdapter<HashMap<String, Object>> adapter = new HlxSqAppAdapter(HlxSqAppFragment.getListmap(fragment));
            adapter.setOnItemClickListener(
                    new androidx.constraintlayout.core.state.StaticCallbackDispatcher(13)
            );
            binding.rv.setAdapter(adapter);
        } catch (JsonSyntaxException | NullPointerException e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onFailure(Exception exception) {
        // The previous list stays visible, and only the refresh state is ended.
        binding.getRoot().finishRefresh(false);
    }
}
