/*
 * Turns the responses of MusicOneFragment's paged requests into list rows. Each body is parsed
 * into a map, the array under one key is converted to typed row maps, and the result is stored
 * back through the fragment's static setters. The first page replaces the list and builds a fresh
 * MusicOneAdapter over it. A further page is appended to the very list object that adapter holds,
 * and only the new range is announced. Success and failure both end the matching refresh or
 * load-more state so the layout's indicator stops.
 */
package com.app.home.fragment;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.app.bbrjk.adapter.MusicOneAdapter;
import com.app.bbrjk.base.BaseAdapter;
import com.app.bbrjk.databinding.FragmentMusicOneBinding;
import com.app.utils.TaskBase;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

/**
 * kind 0 handles the first page and installs the adapter, any other kind appends the next page.
 */
public final class MusicOneCallback extends TaskBase {
    /**
     * doRefresh passes 0 and doLoadMore passes 1.
     */
    public final int kind;
    public final MusicOneFragment fragment;
    public final FragmentMusicOneBinding binding;

    public MusicOneCallback(int kind, MusicOneFragment fragment, FragmentMusicOneBinding binding) {
        super(1);
        this.kind = kind;
        this.fragment = fragment;
        this.binding = binding;
    }

    /**
     * Maps each pair of characters to one byte through a lookup string. It xors the first byte
     * with 0x21 and each later byte with the previous result and 0x3a, and prints the error and
     * returns an empty string on any exception.
     */
    public static String decodeHexXor(String hex) {
        try {
            int len = hex.length() / 2;
            char[] chars = hex.toCharArray();
            byte[] out = new byte[len];
            for (int i = 0; i < len; i++) {
                out[i] = (byte) ("".indexOf(chars[i * 2]) << 4 | "".indexOf(chars[i * 2 + 1]));
            }
            byte mask = (byte) 0x3a;
            out[0] = (byte) (out[0] ^ 0x21);
            for (int i = 1; i < out.length; i++) {
                out[i] = (byte) (out[i - 1] ^ out[i] ^ mask);
            }
            return new String(out, "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    @Override
    public final void onSuccess(Object param) {
        String music_data = (String) param;
        switch (kind) {
            case 0: {
                // Finished before parsing, so a malformed body still stops the indicator and
                // leaves any earlier adapter in place.
                binding.srl.finishRefresh(true);
                try {
                    HashMap<String, Object> music_map = new Gson().fromJson(music_data, new TypeToken<HashMap<String, Object>>() {}.getType());
                    // A body that is not JSON, or one without the key, ends in the catch below.
                    MusicOneFragment.setListmap(fragment, new Gson().fromJson(new Gson().toJson(music_map.get(decodeHexXor(""))), new TypeToken<ArrayList<HashMap<String, Object>>>() {}.getType()));
                    TransitionManager.beginDelayedTransition(binding.rv, new AutoTransition());
                    // The adapter keeps this list instance. Later pages must addAll into it rather
                    // than replace it, or the adapter would not see them.
                    BaseAdapter<HashMap<String, Object>> adapter = new MusicOneAdapter(MusicOneFragment.getListmap(fragment));
                    adapter.setOnItemClickListener(new androidx.constraintlayout.core.state.CallbackDispatcher(15, this));
                    // A new layout manager and adapter on every refresh means a refresh always
                    // starts the list over from the new first page.
                    binding.rv.setLayoutManager(new LinearLayoutManager(fragment.context));
                    binding.rv.setAdapter(adapter);
                } catch (JsonSyntaxException | NullPointerException e) {
                    e.printStackTrace();
                }
                break;
            }
            default: {
                try {
                    HashMap<String, Object> music_map = new Gson().fromJson(music_data, new TypeToken<HashMap<String, Object>>() {}.getType());
                    MusicOneFragment.setMorelistmap(fragment, new Gson().fromJson(new Gson().toJson(music_map.get(decodeHexXor(""))), new TypeToken<ArrayList<HashMap<String, Object>>>() {}.getType()));
                    // Appends to the list the adapter holds. For example, 30 rows plus 30 new
                    // gives 60, and 30 are inserted from position 30.
                    MusicOneFragment.getListmap(fragment).addAll(MusicOneFragment.getMorelistmap(fragment));
                    // requireNonNull turns a missing adapter, as when a load-more completes before
                    // any first page was shown, into a NullPointerException caught below.
                    Objects.requireNonNull(binding.rv.getAdapter()).notifyItemRangeInserted(MusicOneFragment.getListmap(fragment).size() - MusicOneFragment.getMorelistmap(fragment).size(), MusicOneFragment.getMorelistmap(fragment).size());
                    binding.srl.finishLoadMore(true);
                } catch (JsonSyntaxException | NullPointerException e) {
                    e.printStackTrace();
                    binding.srl.finishLoadMore(false);
                }
                break;
            }
        }
    }

    @Override
    public final void onFailure(Exception e) {
        // Only the state of the gesture this callback was created for is ended: kind 0 belongs to
        // a refresh, every other kind to a load-more.
        switch (kind) {
            case 0:
                binding.srl.finishRefresh(false);
                break;
            default:
                binding.srl.finishLoadMore(false);
                break;
        }
    }
}
