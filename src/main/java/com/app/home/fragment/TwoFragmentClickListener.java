/*
 * Routes a click to the owning TwoFragment: position 0 calls onDownClick, and any other position,
 * negatives included, calls onSearchClick, each with the clicked view.
 */
package com.app.home.fragment;

import android.view.View;

public final class TwoFragmentClickListener implements View.OnClickListener {

	public final int position;
	public final TwoFragment twoFragment;

	public TwoFragmentClickListener(TwoFragment fragment, int i) {
		position = i;
		twoFragment = fragment;
	}

	@Override
	public final void onClick(View _view) {
		switch (position) {
			case 0: {
				TwoFragment.onDownClick(twoFragment,_view);
				break;
			}
			default: {
				TwoFragment.onSearchClick(twoFragment,_view);
				break;
			}
		}
	}
}
