/*
 * Handles a load-more reply for the search results grid. The list under the response key is parsed
 * and appended to MovieSearchFragment's list, and only the new range is announced to the adapter.
 * Any JSON syntax or null failure goes to onFailure, which reports a failed load and steps the
 * page back by one.
 */
package com.app.movie.fragment;

import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.app.bbrjk.databinding.FragmentMovieBinding;
import com.app.utils.TaskBase;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.hjq.gson.factory.GsonFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

public final class SearchLoadCallback extends TaskBase {
    public final MovieSearchFragment fragment;
    public final FragmentMovieBinding binding;
    public SearchLoadCallback(MovieSearchFragment fragment, FragmentMovieBinding binding) {
        super(1);
        this.fragment = fragment;
        this.binding = binding;
    }

    @Override
    public final void onSuccess(Object result) {
        String responseData = (String) result;
        try {
            HashMap<String, Object> jsons = GsonFactory.getSingletonGson().fromJson(responseData, new TypeToken<HashMap<String, Object>>() {}.getType());
            // The value is serialized and parsed again to get a typed list of HashMaps, with the
            // key produced by SearchRefreshCallback.stringDecrypt.
            MovieSearchFragment.setMorelistmap(fragment, GsonFactory.getSingletonGson().fromJson(GsonFactory.getSingletonGson().toJson(jsons.get(SearchRefreshCallback.stringDecrypt(""))), new TypeToken<ArrayList<HashMap<String, Object>>>() {}.getType()));
            TransitionManager.beginDelayedTransition(binding.rv, new AutoTransition());
            MovieSearchFragment.getListmap(fragment).addAll(MovieSearchFragment.getMorelistmap(fragment));
            // Start is the old size: 45 rows after adding 15 gives start 30, count 15.
            Objects.requireNonNull(binding.rv.getAdapter()).notifyItemRangeInserted(MovieSearchFragment.getListmap(fragment).size() - MovieSearchFragment.getMorelistmap(fragment).size(), MovieSearchFragment.getMorelistmap(fragment).size());
            // Last in the try, so only a fully applied page is reported as a success.
            binding.srl.finishLoadMore(true);
        } catch (JsonSyntaxException | NullPointerException e) {
            e.printStackTrace();
            // Malformed or missing data gets the same page rollback as a failed request.
            onFailure(e);
        }
    }

    @Override
    public final void onFailure(Exception e) {
        binding.srl.finishLoadMore(false);
        // Moves page back by one, for example 4 to 3.
        MovieSearchFragment.setPage(fragment, MovieSearchFragment.getPage(fragment) - 1);
    }
}
