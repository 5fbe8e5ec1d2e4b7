/*
 * Handles the sticker refresh response. The refresh indicator is always ended first; the body is
 * then parsed as a list of maps and stored on the fragment. The grid is rebuilt with three columns
 * and a new StickerAdapter, with the change animated.
 */
package com.app.home.fragment;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.app.bbrjk.adapter.StickerAdapter;
import com.app.bbrjk.base.BaseAdapter;
import com.app.bbrjk.databinding.FragmentWallBinding;
import com.app.utils.TaskBase;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;

public final class StickerRefreshCallback extends TaskBase {
	public final StickerFragment stickerFragment;
	public final FragmentWallBinding binding;

	public StickerRefreshCallback(StickerFragment stickerFragment, FragmentWallBinding binding) {
		super(1);
		this.stickerFragment = stickerFragment;
		this.binding = binding;
	}

	@Override
	public final void onSuccess(Object _param1) {
		String _json = (String) _param1;
		// Finished as successful before parsing, so a malformed body still stops the spinner but
		// leaves the old list in place.
		binding.srl.finishRefresh(true);
		try {
			StickerFragment.setListmap(stickerFragment, new Gson().fromJson(_json, new TypeToken<ArrayList<HashMap<String, Object>>>(){}.getType()));
			// Started before the adapter swap so that the grid change is animated.
			TransitionManager.beginDelayedTransition(binding.rv, new AutoTransition());
			BaseAdapter<HashMap<String, Object>> adapter = new StickerAdapter(StickerFragment.getListmap(stickerFragment));
			// A new layout manager and adapter replace the old ones on every refresh.
			binding.rv.setLayoutManager(new GridLayoutManager(stickerFragment.context, 3));
			binding.rv.setAdapter(adapter);
		} catch (JsonSyntaxException | NullPointerException _e) {
			_e.printStackTrace();
		}
	}

	@Override
	public final void onFailure(Exception _param1) {
		// A failed request only stops the indicator, and the list is left as it was.
		binding.srl.finishRefresh(false);
	}
}
