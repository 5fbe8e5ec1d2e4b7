/*
 * Passes a click on one of the episode dialog's buttons to MovieDetailsActivity, along with the
 * dialog and the episode's data map. The type is fixed when the listener is built, and any value
 * other than 0 falls into the copy branch.
 */
package com.app.movie.activity;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import java.util.HashMap;

/**
 * Buttons of the episode dialog: type 0 plays in the app, otherwise the URL is copied.
 */
public final class DialogButtonListener implements View.OnClickListener {
	public final MovieDetailsActivity activity;
	public final AlertDialog dialog;
	public final HashMap data;
	public final int type;

	public DialogButtonListener(MovieDetailsActivity activity, AlertDialog dialog, HashMap data, int type) {
		this.activity = activity;
		this.dialog = dialog;
		this.data = data;
		this.type = type;
	}

	@Override
	public void onClick(View view) {
		// Negative or unknown types also copy, since only 0 has its own case.
		switch (type) {
			case 0:
				MovieDetailsActivity.dispatchPlayClick(activity, dialog, data, view);
				break;
			default:
				MovieDetailsActivity.dispatchCopyClick(activity, dialog, data, view);
				break;
		}
	}
}
