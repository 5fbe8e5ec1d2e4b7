/*
 * Click listener whose position picks the action on the OneFragment: 0 opens search, and any other
 * value shares the config.
 */
package com.app.home.fragment;

import android.view.View;

public final class ShortcutClickListener implements View.OnClickListener {

	public final int position;
	public final OneFragment oneFragment;

	public ShortcutClickListener(OneFragment fragment, int i) {
		position = i;
		oneFragment = fragment;
	}

	@Override
	public final void onClick(View _view) {
		switch (position) {
			case 0: {
				OneFragment.openSearch(oneFragment,_view);
				break;
			}
			default: {
				OneFragment.shareConfig(oneFragment,_view);
				break;
			}
		}
	}
}
