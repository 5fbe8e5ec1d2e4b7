/*
 * Routes a view click to a static handler chosen by the integer kind, passing along the stored
 * owner and argument; kind 0 forwards to MovieDetailsActivity's external-player handler, and any
 * other kind does nothing.
 */
package com.app.movie.activity;

import android.view.View;

import java.util.HashMap;

public final class ClickDispatcher implements View.OnClickListener {
	public final int kind;
	public final Object owner;
	public final Object arg;

	public ClickDispatcher(int kind, Object owner, Object arg) {
		this.kind = kind;
		this.owner = owner;
		this.arg = arg;
	}

	@Override
	public final void onClick(View view) {
		switch (kind) {
			case 0:
				MovieDetailsActivity.dispatchExternalPlayerClick((MovieDetailsActivity) owner, (HashMap) arg, view);
				break;
		}
	}
}
