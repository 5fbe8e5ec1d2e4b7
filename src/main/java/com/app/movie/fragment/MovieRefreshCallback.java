/*
 * Completes a first-page load for MovieFragment: it ends the refresh animation, parses one field
 * of the JSON response into a list of maps, stores that list on the fragment and installs a new
 * MovieItemAdapter on a three-column vertical staggered grid. On failure it only ends the refresh
 * with a failed state.
 */
package com.app.movie.fragment;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.app.bbrjk.base.BaseAdapter;
import com.app.bbrjk.databinding.FragmentMovieBinding;
import com.app.utils.TaskBase;
import com.app.movie.adapter.MovieItemAdapter;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.hjq.gson.factory.GsonFactory;

import java.util.ArrayList;
import java.util.HashMap;

public final class MovieRefreshCallback extends TaskBase {
    public final MovieFragment fragment;
    public final FragmentMovieBinding binding;
    public MovieRefreshCallback(MovieFragment fragment, FragmentMovieBinding binding) {
        super(1);
        this.fragment = fragment;
        this.binding = binding;
    }

    @Override
    public final void onSuccess(Object result) {
        String responseData = (String) result;
        // The refresh is reported as successful before parsing, so the indicator closes even when
        // the body cannot be parsed.
        binding.srl.finishRefresh(true);
        try {
            HashMap<String, Object> jsons = GsonFactory.getSingletonGson().fromJson(responseData, new TypeToken<HashMap<String, Object>>() {}.getType());
            // The parsed list replaces the fragment's list rather than extending it, which is what
            // makes this a reset; the adapter below is built from that same stored list.
            MovieFragment.setListmap(fragment, GsonFactory.getSingletonGson().fromJson(GsonFactory.getSingletonGson().toJson(jsons.get(stringDecrypt(""))), new TypeToken<ArrayList<HashMap<String, Object>>>() {}.getType()));
            TransitionManager.beginDelayedTransition(binding.rv, new AutoTransition());
            // A fresh layout manager on every refresh fixes three columns and starts from the top
            // instead of keeping the old scroll position.
            binding.rv.setLayoutManager(new StaggeredGridLayoutManager(3, RecyclerView.VERTICAL));
            BaseAdapter<HashMap<String, Object>> adapter = new MovieItemAdapter(MovieFragment.getListmap(fragment));
            // item click handler
            adapter.setOnItemClickListener(new androidx.constraintlayout.core.state.CallbackDispatcher(27, this));
            binding.rv.setAdapter(adapter);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onFailure(Exception e) {
        // Passing false marks the refresh as failed and leaves the current list untouched.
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
            // The same chained scheme as the other decoders, here with key 47 and first-byte mask
            // 0x4.
            m = (byte) 47;
            n = (byte) l[0];
            n ^= 0x4;
            l[0] = n;
            for (i = 1; i < j; i++) {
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
