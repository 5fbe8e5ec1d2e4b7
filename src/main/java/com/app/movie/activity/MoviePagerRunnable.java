/*
 * Runs one of two MovieActivity steps, picked by the type fixed at construction. Any type other
 * than 0 loads the pages.
 */
package com.app.movie.activity;

/**
 * Runnable whose type picks the MovieActivity step: 0 sets up the pager, otherwise the pages are
 * loaded.
 */
public final class MoviePagerRunnable implements Runnable {
	public final MovieActivity activity;
	public final int type;

	public MoviePagerRunnable(MovieActivity activity, int type) {
		this.activity = activity;
		this.type = type;
	}

	@Override
	public void run() {
		switch (type) {
			case 0:
				// The activity instance is passed in because both steps are static.
				MovieActivity.runSetupViewPager(activity);
				break;
			default:
				MovieActivity.runLoadPages(activity);
				break;
		}
	}
}
