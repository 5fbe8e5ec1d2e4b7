/*
 * Handles the reply to a refresh or first-page request for PlayListFragment. It ends the refresh
 * animation, parses the JSON into a list of maps and stores it as the fragment's list. It then
 * installs a new two-column grid and a PlayListAdapter built from that list, with clicks routed
 * through ActionDispatcher. PlayListLoadMoreCallback later appends to the list returned by
 * getListmap and notifies whichever adapter is set here.
 */
package com.app.music.fragment;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.app.bbrjk.base.BaseAdapter;
import com.app.bbrjk.databinding.FragmentPlaylistBinding;
import com.app.utils.TaskBase;
import com.app.music.adapter.ActionDispatcher;
import com.app.music.adapter.PlayListAdapter;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.hjq.gson.factory.GsonFactory;

import java.util.ArrayList;
import java.util.HashMap;

public final class PlayListRefreshCallback extends TaskBase {

    public final PlayListFragment fragment;
    public final FragmentPlaylistBinding binding;

    public PlayListRefreshCallback(final PlayListFragment fragment, final FragmentPlaylistBinding binding) {
        super(1);
        this.fragment = fragment;
        this.binding = binding;
    }

    /**
     * Uses the same hex-to-bytes and chained-XOR decoding as the other callbacks, with its own
     * constants. It returns an empty string on any failure.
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

            b[0] = (byte) (b[0] ^ 0x55);
            byte key = (byte) 0x1C;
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
        // The refresh is reported as successful before parsing, so a malformed reply still ends
        // the animation as a success.
        binding.srl.finishRefresh(true);

        try {
            HashMap<String, Object> response = GsonFactory.getSingletonGson().fromJson(json,
                    new TypeToken<HashMap<String, Object>>() {
                    }.getType());
            HashMap<String, Object> data = GsonFactory.getSingletonGson().fromJson(
                    GsonFactory.getSingletonGson().toJson(response.get(decodeHex("31190909"))),
                    new TypeToken<HashMap<String, Object>>() {
                    }.getType());

            ArrayList<HashMap<String, Object>> listData = GsonFactory.getSingletonGson().fromJson(
                    GsonFactory.getSingletonGson().toJson(data.get(decodeHex("31190909"))),
                    new TypeToken<ArrayList<HashMap<String, Object>>>() {
                    }.getType());
            // The parsed list replaces the stored one rather than being merged into it.
            PlayListFragment.setListmap(fragment, listData);
            TransitionManager.beginDelayedTransition(binding.rv, new AutoTransition());
            // A new layout manager and adapter are installed on every refresh, so previously
            // loaded pages and the scroll position are discarded.
            GridLayoutManager layoutManager = new GridLayoutManager(fragment.context, 2);
            binding.rv.setLayoutManager(layoutManager);
            BaseAdapter<HashMap<String, Object>> playListAdapter = new PlayListAdapter(PlayListFragment.getListmap(fragment));
            // The click dispatcher receives 2 and this callback, unlike the music grid, which
            // passes 1.
            playListAdapter.setOnItemClickListener(new ActionDispatcher(2, this));
            binding.rv.setAdapter(playListAdapter);
        } catch (JsonSyntaxException | NullPointerException e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onError(Exception e) {
        // On error the previous list and adapter stay on screen; only the refresh is marked as
        // failed.
        binding.srl.finishRefresh(false);
    }
}
