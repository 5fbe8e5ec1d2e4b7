/*
 * Handles the response to a refresh request for HlxAppFragment. On success it parses the JSON
 * text, replaces the fragment's list with the array stored under the key from decodeKey, and
 * installs a new HlxAppAdapter over that list with an animated transition. On failure it only ends
 * the refresh gesture, so the rows already shown stay in place. Later load-more calls append to
 * the list set here and use the adapter installed here.
 */
package com.app.home.fragment;

import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.app.bbrjk.adapter.HlxAppAdapter;
import com.app.bbrjk.base.BaseAdapter;
import com.app.bbrjk.databinding.FragmentMusicTwoBinding;
import com.app.utils.TaskBase;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;

public final class HlxAppRefreshCallback extends TaskBase {
    public final HlxAppFragment fragment;
    public final FragmentMusicTwoBinding binding;

    public HlxAppRefreshCallback(HlxAppFragment fragment, FragmentMusicTwoBinding binding) {
        super(1);
        this.fragment = fragment;
        this.binding = binding;
    }

    /**
     * Uses the same decoding scheme as the load-more callback but with its own hex text and
     * constants. Bytes are decoded left to right because each depends on the previous decoded
     * byte.
     */
    public static String decodeKey() {
        try {
            char[] hex = "082822262a3f2e2d".toCharArray();
            byte[] data = new byte[8];
            for (int i = 0; i < 8; i++) { data[i] = (byte) ((Character.digit(hex[i * 2], 16) << 4) | Character.digit(hex[i * 2 + 1], 16)); }
            byte key = 46;
            data[0] = (byte) (data[0] ^ 111);
            for (int i = 1; i < 8; i++) { data[i] = (byte) (data[i] ^ data[i - 1] ^ key); }
            return new String(data, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    @Override
    public final void onSuccess(Object param) {
        String music_data = (String) param;
        // Refresh is finished before parsing, so the spinner stops even if parsing fails.
        binding.getRoot().finishRefresh(true);

        try {
            HashMap<String, Object> music_map = new Gson().fromJson(music_data, new TypeToken<HashMap<String, Object>>() {}.getType());
            // Replaces the whole list, unlike load-more, which appends. The JSON round trip turns
            // generic Gson objects into typed maps.
            HlxAppFragment.setListmap(fragment, new Gson().fromJson(new Gson().toJson(music_map.get(decodeKey())), new TypeToken<ArrayList<HashMap<String, Object>>>() {}.getType()));
            AutoTransition autoTransition = new AutoTransition();
            // The delayed transition must start before setAdapter so the layout change caused by
            // the adapter swap is animated.
            TransitionManager.beginDelayedTransition(binding.rv, autoTransition);
            // A new adapter wraps the fragment's current list on each refresh.
            BaseAdapter<HashMap<String, Object>> adapter = new HlxAppAdapter(HlxAppFragment.getListmap(fragment));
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
        // The existing list and adapter are kept, and only the gesture is ended.
        binding.getRoot().finishRefresh(false);
    }
}
