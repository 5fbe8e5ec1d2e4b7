package com.app.home.fragment;

import android.view.View;

public final class ThreeFragmentClickListener implements View.OnClickListener {

	public final int position;
	public final ThreeFragment threeFragment;

	public ThreeFragmentClickListener(ThreeFragment fragment, int i) {
		position = i;
		threeFragment = fragment;
	}

	@Override
	public final void onClick(View _view) {
		// Only position 0 opens the download page; every other value, negatives included, goes to
		// the search screen.
		switch (position) {
			case 0: {
				ThreeFragment.openDownPage(threeFragment,_view);
				break;
			}
			default: {
				ThreeFragment.openSearchPage(threeFragment,_view);
				break;
			}
		}
	}
}
