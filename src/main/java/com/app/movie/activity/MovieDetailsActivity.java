/*
 * Shows one title's details from intent extras: cover image, name, HTML description, remarks and
 * date. It splits one extra into a list of entries shown as buttons in a RecyclerView. Tapping an
 * entry opens a three-button dialog whose handlers are attached only once it is shown. They then
 * start PlayerActivity, copy a value to the clipboard, or go through ClickDispatcher. The shared
 * listmap is filled once in initActivity and handed to MovieButtonAdapter. A header layout fades
 * out as the app bar collapses.
 */
package com.app.movie.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.media.CommonHelpers;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.text.HtmlCompat;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.app.video.DialogShowListener;
import com.app.video.ViewClickDispatcher;
import com.app.bbrjk.base.BaseActivity;
import com.app.bbrjk.base.BaseAdapter;
import com.app.bbrjk.databinding.ActivityMovieDetailsBinding;
import com.app.movie.adapter.MovieButtonAdapter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

import utils.CacheUtils;

public class MovieDetailsActivity extends BaseActivity<ActivityMovieDetailsBinding> {
	
	private ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();

	private void onNavigationClick(View v) {
		onBackPressed();
	}
	
	private void onAppBarOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
		// Starting the transition before the visibility change lets AutoTransition animate it.
		// Only the header layout is targeted.
		TransitionManager.beginDelayedTransition(((ActivityMovieDetailsBinding) binding).appbar, new AutoTransition().addTarget(((ActivityMovieDetailsBinding) binding).layout));
		// The offset is 0 when expanded and grows negative while collapsing. For example, -75
		// hides the layout and -30 shows it. INVISIBLE keeps its space, so nothing below it jumps.
		if (Math.abs(verticalOffset) >= 60) {
			((ActivityMovieDetailsBinding) binding).layout.setVisibility(View.INVISIBLE);
		} else {
			((ActivityMovieDetailsBinding) binding).layout.setVisibility(View.VISIBLE);
		}
	}
	
	private void onPlayClick(AlertDialog choosePlayerDialog, HashMap _data, View v) {
		// The click listener replaces the dialog's built-in auto-dismiss, so this handler has to
		// dismiss it itself.
		choosePlayerDialog.dismiss();
		Intent intent = new Intent();
		// String.valueOf turns a missing map value into the text "null" rather than failing.
		intent.putExtra(MovieDetailsActivity.stringDecrypt("", 109), String.valueOf(_data.get(MovieDetailsActivity.stringDecrypt("", 109))));
		intent.putExtra(MovieDetailsActivity.stringDecrypt("", 109), String.valueOf(_data.get(MovieDetailsActivity.stringDecrypt("", 109))));
		intent.putExtra(MovieDetailsActivity.stringDecrypt("", 109), false);
		intent.setClass(context, PlayerActivity.class);
		startActivity(intent);
	}
	
	private void onExternalPlayerClick(HashMap _data, View v) {
		// startActivity throws if no installed app handles the action and type. The exception is
		// caught and printed, and nothing else happens.
		try {
			Intent intent = new Intent();
			intent.setAction(MovieDetailsActivity.stringDecrypt("", 109));
			// setDataAndType is used because calling setData and setType separately clears the
			// other value.
			intent.setDataAndType(Uri.parse(String.valueOf(_data.get(MovieDetailsActivity.stringDecrypt("", 109)))), MovieDetailsActivity.stringDecrypt("", 109));
			startActivity(intent);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	private void onCopyClick(AlertDialog choosePlayerDialog, HashMap _data, View v) {
		choosePlayerDialog.dismiss();
		((ClipboardManager) context.getSystemService(MovieDetailsActivity.stringDecrypt("", 109))).setPrimaryClip(ClipData.newPlainText(MovieDetailsActivity.stringDecrypt("", 109), String.valueOf(_data.get(MovieDetailsActivity.stringDecrypt("", 109)))));
		// The toast confirms the copy after the clip is set.
		Toast.makeText(context, MovieDetailsActivity.stringDecrypt("", 109), Toast.LENGTH_SHORT).show();
	}
	
	private void onDialogShow(AlertDialog choosePlayerDialog, HashMap _data, DialogInterface dialog) {
		// getButton returns these views only after the dialog is shown, which is why the wiring
		// happens in the show listener.
		View mpi = choosePlayerDialog.getButton(DialogInterface.BUTTON_POSITIVE);
		View cr = choosePlayerDialog.getButton(DialogInterface.BUTTON_NEGATIVE);
		View other = choosePlayerDialog.getButton(DialogInterface.BUTTON_NEUTRAL);
		// The integer passed last selects which handler DialogButtonListener runs. The positive
		// and neutral buttons use 0 and 1.
		mpi.setOnClickListener(new DialogButtonListener(MovieDetailsActivity.this, choosePlayerDialog, _data, 0));
		cr.setOnClickListener(new ClickDispatcher(0, this, _data));
		other.setOnClickListener(new DialogButtonListener(MovieDetailsActivity.this, choosePlayerDialog, _data, 1));
	}
	
	private void onListItemClick(View item, HashMap _data, int _pos) {
		// Buttons are created with null listeners. The real handlers are attached in onDialogShow,
		// so the dialog does not close on its own.
		AlertDialog choosePlayerDialog = new MaterialAlertDialogBuilder(context)
				.setNeutralButton(MovieDetailsActivity.stringDecrypt("", 109), null)
				.setNegativeButton(MovieDetailsActivity.stringDecrypt("", 109), null)
				.setPositiveButton(MovieDetailsActivity.stringDecrypt("", 109), null).create();
		choosePlayerDialog.setTitle(MovieDetailsActivity.stringDecrypt("", 109));
		// The message text is taken from the clicked entry's map.
		choosePlayerDialog.setMessage(String.valueOf(_data.get(MovieDetailsActivity.stringDecrypt("", 109))));
		choosePlayerDialog.setOnShowListener(new DialogShowListener(MovieDetailsActivity.this, choosePlayerDialog, _data, 8));
		choosePlayerDialog.show();
	}
	
	// Static entry points used by the listener classes.
	public static void dispatchPlayClick(MovieDetailsActivity activity, AlertDialog dialog, HashMap map, View view) {
		activity.onPlayClick(dialog, map, view);
	}
	
	public static void dispatchListItemClick(MovieDetailsActivity activity, View view, HashMap map, int i) {
		activity.onListItemClick(view, map, i);
	}
	
	public static void dispatchDialogShow(MovieDetailsActivity activity, AlertDialog dialog, HashMap map,
			DialogInterface di) {
		activity.onDialogShow(dialog, map, di);
	}
	
	public static void dispatchCopyClick(MovieDetailsActivity activity, AlertDialog dialog, HashMap map, View view) {
		activity.onCopyClick(dialog, map, view);
	}
	
	public static void dispatchExternalPlayerClick(MovieDetailsActivity activity, HashMap map, View view) {
		activity.onExternalPlayerClick(map, view);
	}
	
	public static void dispatchNavigationClick(MovieDetailsActivity activity, View view) {
		activity.onNavigationClick(view);
	}
	
	@Override
	public void initActivity(Bundle _savedInstanceState) {
		ImmersionBar immersionBar = ImmersionBar.with(this);
		immersionBar.transparentStatusBar();
		immersionBar.titleBar(((ActivityMovieDetailsBinding) binding).toolbar);
		// 33 is night mode on a normal UI type
		immersionBar.statusBarDarkFont(getResources().getConfiguration().uiMode != 33);
		immersionBar.navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33);
		immersionBar.init();
		((ActivityMovieDetailsBinding) binding).toolbar.setTitle(MovieDetailsActivity.stringDecrypt("", 109));
		setSupportActionBar(((ActivityMovieDetailsBinding) binding).toolbar);
		// requireNonNull fails fast if no action bar is present. Here the one set on the line
		// before is always there.
		Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setHomeButtonEnabled(true);
		((ActivityMovieDetailsBinding) binding).toolbar.setNavigationOnClickListener(new ViewClickDispatcher(17, this));
		((ActivityMovieDetailsBinding) binding).rv.setItemViewCacheSize(9999);
		((ActivityMovieDetailsBinding) binding).appbar.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (appBarLayout, verticalOffset) -> onAppBarOffsetChanged(appBarLayout, verticalOffset));
		// Integer.MIN_VALUE equals Glide's Target.SIZE_ORIGINAL, so the cover loads at full size.
		// IMMEDIATE priority puts it ahead of other pending loads.
		CommonHelpers.crossFade(
				Glide.with(context)
						.load(getIntent().getStringExtra(MovieDetailsActivity.stringDecrypt("", 109)))
						.centerCrop()
						.dontAnimate()
						.override(Integer.MIN_VALUE, Integer.MIN_VALUE)
						.priority(com.bumptech.glide.Priority.IMMEDIATE)
		).into(((ActivityMovieDetailsBinding) binding).image);
		((ActivityMovieDetailsBinding) binding).name.setText(getIntent().getStringExtra(MovieDetailsActivity.stringDecrypt("", 109)));
		((ActivityMovieDetailsBinding) binding).content.setText(androidx.core.text.HtmlCompat.fromHtml(Objects.requireNonNull(getIntent().getStringExtra(MovieDetailsActivity.stringDecrypt("", 109))).replace(MovieDetailsActivity.stringDecrypt("", 109), ""), androidx.core.text.HtmlCompat.FROM_HTML_MODE_COMPACT));
		((ActivityMovieDetailsBinding) binding).remarks.setText(getIntent().getStringExtra(MovieDetailsActivity.stringDecrypt("", 109)));
		((ActivityMovieDetailsBinding) binding).pubdate.setText(getIntent().getStringExtra(MovieDetailsActivity.stringDecrypt("", 109)));
		// String.split treats the marker as a regular expression. A missing extra throws from
		// requireNonNull and stops initialization.
		for (String s : Objects.requireNonNull(getIntent().getStringExtra(MovieDetailsActivity.stringDecrypt("", 109))).split(MovieDetailsActivity.stringDecrypt("", 109))) {
			// Each segment becomes one row: a map with two parts cut by
			// CacheUtils.substringBetween around the decoded marker.
			HashMap<String, Object> m = new HashMap<>();
			m.put(MovieDetailsActivity.stringDecrypt("", 109), CacheUtils.substringBetween(s, "", MovieDetailsActivity.stringDecrypt("", 109)));
			m.put(MovieDetailsActivity.stringDecrypt("", 109), CacheUtils.substringBetween(s, MovieDetailsActivity.stringDecrypt("", 109), ""));
			listmap.add(m);
		}
		// The transition starts before setAdapter, so the first batch of buttons is animated in.
		TransitionManager.beginDelayedTransition(((ActivityMovieDetailsBinding) binding).rv, new AutoTransition());
		BaseAdapter<HashMap<String, Object>> adapter = new MovieButtonAdapter(listmap);
		// Item clicks go through CallbackDispatcher with selector 24, which passes the view, the
		// row map and its position.
		adapter.setOnItemClickListener(new androidx.constraintlayout.core.state.CallbackDispatcher(24, this));
		((ActivityMovieDetailsBinding) binding).rv.setAdapter(adapter);
	}
	
	// Decodes hex pairs and reverses the chained XOR.
	public static String stringDecrypt(String hexString, int key) {
String result;
try {
int byteLength = hexString.length() / 2;
char[] charArray = hexString.toCharArray();
byte[] byteArray = new byte[byteLength];

for (int i = 0; i < byteArray.length; i++) {
	byteArray[i] = (byte) (("".indexOf(charArray[i * 2]) << 4) | "".indexOf(charArray[(i * 2) + 1]));
}


// With key 109, k is 109 ^ 111 = 2. The first byte uses its own mask, 76, and is not chained.
byte k = (byte) (key ^ 111);
byteArray[0] = (byte) (byteArray[0] ^ 76);
for (int i = 1; i < byteArray.length; i++) {
	// Each byte is XORed with the byte decoded before it and with k, so decoding has to run from
	// left to right.
	byteArray[i] = (byte) (byteArray[i - 1] ^ byteArray[i] ^ k);
}

result = new String(byteArray, "");
} catch (Exception e) {
e.printStackTrace();
// On any exception, the stack trace is printed and an empty string is returned.
result = "";
}
return result;
	}
	
}
