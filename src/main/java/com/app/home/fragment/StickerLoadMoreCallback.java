/*
 * Handles the reply to a sticker load-more request. Gson parses the JSON body into a list of
 * string-keyed maps, which is stored on the fragment as the new page and appended to its full
 * list, and the RecyclerView adapter is told only the appended range. A parse error and a request
 * failure both call restoreOffset before closing the footer as failed.
 */
package com.app.home.fragment;

import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.app.bbrjk.databinding.FragmentWallBinding;
import com.app.utils.TaskBase;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

public final class StickerLoadMoreCallback extends TaskBase{

	public final StickerFragment stickerFragment;
	public final FragmentWallBinding binding;
	
	public StickerLoadMoreCallback(StickerFragment stickerFragment,FragmentWallBinding binding) { 
		super(1);
		this.stickerFragment = stickerFragment; 
		this.binding = binding;

	}
	
	@Override 
	public final void onSuccess(Object _param1) { 
		String _json = (String) _param1;
		try {
				// The anonymous TypeToken subclass keeps the generic element type, so Gson builds
				// HashMaps rather than a raw list.
				StickerFragment.setListmap1(stickerFragment, new Gson().fromJson(_json, new TypeToken<ArrayList<HashMap<String, Object>>>(){}.getType()));
				TransitionManager.beginDelayedTransition(binding.rv, new AutoTransition());
				StickerFragment.getListmap(stickerFragment).addAll(StickerFragment.getListmap1(stickerFragment));
				// The start index is the size after appending minus the page size: with 20 rows
				// shown and 10 parsed, rows 20 to 29 are announced. A missing adapter throws here
				// and ends in the catch.
				Objects.requireNonNull(binding.rv.getAdapter()).notifyItemRangeInserted((StickerFragment.getListmap(stickerFragment).size() -StickerFragment.getListmap1(stickerFragment).size()),StickerFragment.getListmap1(stickerFragment).size());
				binding.srl.finishLoadMore(true);
			} catch (JsonSyntaxException | NullPointerException _e) {
				_e.printStackTrace();
				StickerFragment.restoreOffset(stickerFragment);
				binding.srl.finishLoadMore(false);
			}
	} 

	@Override
	public final void onFailure(Exception _param1) { 
		StickerFragment.restoreOffset(stickerFragment);
		binding.srl.finishLoadMore(false);
			
	} 
}
