/*
 * Routes a MovieActivity click to a static handler chosen by the type given at construction. One
 * class serves both buttons, so any type other than 0 runs the search handler.
 */
package com.app.movie.activity;

import android.view.View;

/**
 * Click listener whose type picks the MovieActivity handler: 0 navigation, otherwise search.
 */
public final class MovieActivityClickListener implements View.OnClickListener {
	public final MovieActivity activity;
	public final int type;

	public MovieActivityClickListener(MovieActivity activity, int type) {
		this.activity = activity;
		this.type = type;
	}

	@Override
	public void onClick(View view) {
		switch (type) {
			case 0:
				// The activity is passed explicitly because the handlers are static.
				MovieActivity.dispatchNavigationClick(activity, view);
				break;
			default:
				MovieActivity.dispatchSearchClick(activity, view);
				break;
		}
	}
}
