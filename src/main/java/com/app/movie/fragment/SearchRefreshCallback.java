/*
 * Handles a refresh reply for the search results. The refresh indicator is closed first, then the
 * list under the response key replaces MovieSearchFragment's list. A fresh three-column grid and a
 * MovieOneAdapter over that list are then installed. SearchLoadCallback later appends to
 * getListmap and notifies binding.rv's adapter, so the adapter built here and the fragment's list
 * must stay the same list. stringDecrypt supplies the response key for both callbacks.
 */
package com.app.movie.fragment;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.app.bbrjk.base.BaseAdapter;
import com.app.bbrjk.databinding.FragmentMovieBinding;
import com.app.movie.adapter.MovieOneAdapter;
import com.app.utils.TaskBase;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.hjq.gson.factory.GsonFactory;

import java.util.ArrayList;
import java.util.HashMap;

public final class SearchRefreshCallback extends TaskBase {
    public final MovieSearchFragment fragment;
    public final FragmentMovieBinding binding;
    public SearchRefreshCallback(MovieSearchFragment fragment, FragmentMovieBinding binding) {
        super(1);
        this.fragment = fragment;
        this.binding = binding;
    }

    @Override
    public final void onSuccess(Object result) {
        String responseData = (String) result;
        // Closed before parsing, so the indicator stops even when the body is bad.
        binding.srl.finishRefresh(true);
        try {
            HashMap<String, Object> jsons = GsonFactory.getSingletonGson().fromJson(responseData, new TypeToken<HashMap<String, Object>>() {}.getType());
            // Replaces the whole list, unlike SearchLoadCallback, which appends.
            MovieSearchFragment.setListmap(fragment, GsonFactory.getSingletonGson().fromJson(GsonFactory.getSingletonGson().toJson(jsons.get(stringDecrypt(""))), new TypeToken<ArrayList<HashMap<String, Object>>>() {}.getType()));
            TransitionManager.beginDelayedTransition(binding.rv, new AutoTransition());
            // A new layout manager and adapter are set on every refresh, so earlier scroll and
            // item state is dropped.
            binding.rv.setLayoutManager(new StaggeredGridLayoutManager(3, RecyclerView.VERTICAL));
            BaseAdapter<HashMap<String, Object>> adapter = new MovieOneAdapter(MovieSearchFragment.getListmap(fragment));
            // Each refresh builds a new MovieSearchItemHolder for the fragment as the click
            // target.
            adapter.setOnItemClickListener(new androidx.constraintlayout.core.state.CallbackDispatcher(0, new MovieSearchItemHolder(fragment)));
            binding.rv.setAdapter(adapter);
        } catch (JsonSyntaxException | NullPointerException e) {
            // A failed parse leaves the previous adapter and layout in place, though the refresh
            // was already reported as successful.
            e.printStackTrace();
        }
    }

    @Override
    public final void onFailure(Exception e) {
        // Only the indicator is reset; the list and page are left untouched.
        binding.srl.finishRefresh(false);
    }

    // Decodes an encoded string constant (hex pairs, XOR-chained)
    public static String stringDecrypt(String p) {
        try {
            int i, j;
            j = p.length() / 2;
            char[] k = p.toCharArray();
            byte[] l = new byte[j];
            for (i = 0; i < j; i++)
                l[i] = (byte) (("".indexOf(k[i * 2]) << 4) | "".indexOf(k[i * 2 + 1]));
            byte m, n;
            m = (byte) 53;
            n = (byte) l[0];
            // The first byte is XORed with 0x1b alone; later bytes chain from the previous decoded
            // byte.
            n ^= 0x1b;
            l[0] = n;
            for (i = 1; i < j; i++) {
                // With n = 0x01 and l[i] = 0x00, the result is 0x01 ^ 0x00 ^ 0x35 = 0x34.
                n = (byte) (n ^ l[i] ^ m);
                l[i] = n;
            }
            return new String(l, "");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
