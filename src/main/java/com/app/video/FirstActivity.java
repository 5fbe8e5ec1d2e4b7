/*
 * Startup screen that shows a blocking loading dialog, picks a source index from the launching
 * intent and sends an HTTP request whose response goes to DispatchCallback with code 0. The
 * request URL comes from a decoded, split text resource and is then decrypted with a key taken
 * from entry 3 of that same list. Parsed data is held in public static fields, so it outlives the
 * activity instance. Static accessors expose the private countdown state and dialog handlers to
 * other classes. When the countdown reaches its end, it dismisses the dialog and starts
 * MainActivity, while the chooser dialog lets the user retry with another source.
 */
package com.app.video;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.AlertDialog;
import androidx.core.view.ViewCompat;

import com.app.bbrjk.base.BaseActivity;
import com.app.bbrjk.databinding.ActivityFirstBinding;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;

import crypto.CryptoUtils;
import crypto.TextDecoder;
import http.HttpRequest;
import utils.CacheUtils;

public class FirstActivity extends BaseActivity<ActivityFirstBinding> {

	/**
	 * These fields are static, so whatever is stored in them stays reachable without a reference
	 * to this activity; each list holds rows as string-keyed maps.
	 */
	public static HashMap<String, Object> config = new HashMap<>();
	public static ArrayList<HashMap<String, Object>> inform = new ArrayList<>();
	public static ArrayList<HashMap<String, Object>> fourItem = new ArrayList<>();

	public static ArrayList<HashMap<String, Object>> shortvideo_api = new ArrayList<>();
	public static ArrayList<HashMap<String, Object>> atlas_api = new ArrayList<>();
	public static ArrayList<HashMap<String, Object>> buyer_api = new ArrayList<>();
	public static ArrayList<HashMap<String, Object>> mvsp_api = new ArrayList<>();
	public static ArrayList<HashMap<String, Object>> lanzou = new ArrayList<>();
	public static ArrayList<HashMap<String, Object>> qbcx = new ArrayList<>();
	public static ArrayList<HashMap<String, Object>> task = new ArrayList<>();
	public static ArrayList<HashMap<String, Object>> app_top = new ArrayList<>();
	public static ArrayList<HashMap<String, Object>> banner = new ArrayList<>();
	public static ArrayList<HashMap<String, Object>> movies_api = new ArrayList<>();
	public static ArrayList<HashMap<String, Object>> movies = new ArrayList<>();
	public static boolean isList = false;
	
	public static ArrayList<HashMap<String, Object>> homeTools = new ArrayList<>();
	public static ArrayList<String> hotTools = new ArrayList<>();

	/**
	 * Created in LoadingDialog and dismissed only by the timer task.
	 */
	private AlertDialog loadDialog;

	/**
	 * Index into the split source list, parsed from the intent extra in initActivity and used as
	 * the chooser's preselected item.
	 */
	private int i;
	/**
	 * Ticks left in the countdown: starting at 5, runs one to four see 5, 4, 3 and 2 and just
	 * decrement, and the fifth run sees 1 and finishes.
	 */
	private int duration = 5;
	private Timer timer = new Timer();
	// Counts down and dismisses the loading dialog
	private TimerTask timerTask = new TimerTask() {
		@Override
		public void run() {
			// TimerTask runs on the Timer's background thread, so dialog and activity calls are
			// posted to the UI thread; cancel stops later runs, but this run still decrements
			// duration to 0.
			if (duration == 1) {
				timer.cancel();
				runOnUiThread(() -> loadDialog.dismiss());
				runOnUiThread(() -> { startActivity(new Intent(context, MainActivity.class)); finish(); });
			}
			// Keeps duration from dropping below zero if a run still executes after the countdown
			// ends.
			if (duration > 0) {
				--duration;
			}
		}
	};

	/**
	 * Parallel to titles, so index k of titles labels index k of urls; both arrays are filled when
	 * the instance is constructed, before initActivity runs.
	 */
	private String[] urls = {
			stringDecrypt("", 81),
			stringDecrypt("", 81),
			stringDecrypt("", 81),
			stringDecrypt("", 81),
			stringDecrypt("", 81),
			stringDecrypt("", 81)
	};

	private String[] titles = {
			stringDecrypt("", 81),
			stringDecrypt("", 81),
			stringDecrypt("", 81),
			stringDecrypt("", 81),
			stringDecrypt("", 81),
			stringDecrypt("", 81)
	};

	private final int MAX_TRIES = 3;
	/**
	 * Set to the index the user last confirmed in the source chooser.
	 */
	private int tries = 0;

	/**
	 * Hides the soft keyboard, then shows a non-cancelable dialog, so only the timer task can
	 * close it.
	 */
	private void LoadingDialog(Context _context) {
		Context context = _context;
		try {
			InputMethodManager imm = (InputMethodManager) context.getSystemService(stringDecrypt("", 81));
			// The value 2 is HIDE_NOT_ALWAYS; with no focused view getCurrentFocus() is null, and
			// the exception is logged so the dialog still appears.
			imm.hideSoftInputFromWindow(((Activity)context).getCurrentFocus().getWindowToken(), 2);
		} catch (Exception e) {
			e.printStackTrace();
		}
		loadDialog = new MaterialAlertDialogBuilder(context).create();
		View inflate = View.inflate(context, R.layout.loading_view, null);
		loadDialog.setView(inflate);
		loadDialog.setCancelable(false);
		loadDialog.show();
		loadDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor(stringDecrypt("", 81))));
		// Window attributes are changed after show(), so the resized layout is the one actually
		// applied.
		WindowManager.LayoutParams params = loadDialog.getWindow().getAttributes();
		// Width and height are both three fifths of the screen width, giving a square; a 1080 px
		// wide screen gives 1080 / 5 = 216 and 216 * 3 = 648 px.
		params.width = (context.getResources().getDisplayMetrics().widthPixels / 5) * 3;
		params.height = (context.getResources().getDisplayMetrics().widthPixels / 5) * 3;
		params.dimAmount = (float) 0.6;
		loadDialog.getWindow().setAttributes(params);
		loadDialog.getWindow().setWindowAnimations(R.style.main_menu_animstyle);
	}

	@Override
	public void initActivity(Bundle savedInstanceState) {
		ImmersionBar immersionBar = ImmersionBar.with(this);
		MaterialButton materialbutton1 = binding.materialbutton1;
		// Use the button as the title bar so the status bar offset is applied to it
		if (materialbutton1 != null) {
			immersionBar.titleBarMarginTop(materialbutton1);
		}
		immersionBar.statusBarColor(android.R.color.transparent);
		immersionBar.fitsSystemWindows(true);
		// 33 is night mode on a normal-type device
		immersionBar.statusBarDarkFont(getResources().getConfiguration().uiMode != 33);
		immersionBar.navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33);
		immersionBar.init();
		// Window insets for the bottom view are handled by InsetsListener, bound to this activity.
		ViewCompat.setOnApplyWindowInsetsListener(binding.bottom, new InsetsListener(this));

		CacheUtils.setCornerRadius(context, binding.cardOne, 18, 18, Color.TRANSPARENT, Color.TRANSPARENT);
		CacheUtils.setCornerRadius(context, binding.cardTwo, 24, 24, 24, 24);

		// The extra must hold a decimal integer within the range of the split source list.
		i = Integer.parseInt(getIntent().getStringExtra(stringDecrypt("", 81)));

		// The dialog is shown before the request so it stays visible while the network call runs.
		LoadingDialog(context);
		makeHttpRequest(TextDecoder.decode(CryptoUtils.readText(this, stringDecrypt("", 81))).split(stringDecrypt("", 81))[i]);
	}

	/**
	 * These static bridges take the activity explicitly, so lambdas and helper classes can reach
	 * private methods and fields.
	 */
	public static void onSourcePicked(FirstActivity activity, DialogInterface d, int w) {
		activity.handleSourcePicked(d, w);
	}

	public static void onExitClicked(FirstActivity activity, DialogInterface d, int w) {
		activity.handleExit(d, w);
	}

	public static int getDuration(FirstActivity activity) {
		return activity.duration;
	}

	public static AlertDialog getLoadDialog(FirstActivity activity) {
		return activity.loadDialog;
	}

	public static Timer getTimer(FirstActivity activity) {
		return activity.timer;
	}

	public static TimerTask getTimerTask(FirstActivity activity) {
		return activity.timerTask;
	}

	public static void setDuration(FirstActivity activity, int duration) {
		activity.duration = duration;
	}

	/**
	 * Reopens the chooser with the current source index preselected.
	 */
	public static void showSourceChooser(FirstActivity activity) {
		activity.showSourceChooser(activity.i);
	}

	/**
	 * Expects an encrypted URL and decrypts it with a key read from entry 3 of the split resource
	 * list. Any failure during decryption or request setup finishes the activity.
	 */
	public void makeHttpRequest(String url) {
		try {
			final String statement = CryptoUtils.decrypt(
					url,
					"" + TextDecoder.decode(CryptoUtils.readText(context, stringDecrypt("", 81))).split(stringDecrypt("", 81))[3],
					stringDecrypt("", 81)
			);
			new HttpRequest(statement, null, null).build().enqueue(new DispatchCallback(0, this));
		} catch (Exception e) {
			finish();
		}
	}

	/**
	 * Offers only the first three titles; later is the index to preselect, and -1 preselects none.
	 * Width is nine tenths of the screen, for example 1080 / 10 * 9 = 972 px.
	 */
	private void showSourceChooser(int later) {
		String[] totTitles = new String[3];
		String[] totUrls = new String[3];

		for (int i = 0; i < 3; i++) {
			totTitles[i] = titles[i];
			totUrls[i] = urls[i];
		}

		final AlertDialog dialog = new MaterialAlertDialogBuilder(context)
				.setPositiveButton(stringDecrypt("", 81), (dD, dW) -> onSourcePicked(FirstActivity.this, dD, dW))
				.setNegativeButton(stringDecrypt("", 81), (dD, dW) -> onExitClicked(FirstActivity.this, dD, dW))
				.setSingleChoiceItems(totTitles, later, null)
				.setCancelable(false)
				.create();
		dialog.setTitle(stringDecrypt("", 81));
		dialog.show();
		WindowManager.LayoutParams params = Objects.requireNonNull(dialog.getWindow()).getAttributes();
		params.width = (context.getResources().getDisplayMetrics().widthPixels / 10) * 9;
		dialog.getWindow().setAttributes(params);
		dialog.getWindow().setWindowAnimations(R.style.main_menu_animstyle);
	}

	/**
	 * Reads the checked row from the dialog's list; when nothing is checked the position is -1 and
	 * no request is made. Otherwise the position indexes the same split list used in initActivity.
	 */
	private void handleSourcePicked(DialogInterface d, int w) {
		AlertDialog alert = (AlertDialog) d;
		int position = alert.getListView().getCheckedItemPosition();
		if (position != -1) {
			makeHttpRequest(TextDecoder.decode(CryptoUtils.readText(FirstActivity.this, stringDecrypt("", 81))).split(stringDecrypt("", 81))[position]);
			tries = position;
		}
	}

	/**
	 * Closes this activity and every activity below it in the same task.
	 */
	private void handleExit(DialogInterface d, int w) {
		finishAffinity();
	}

	/**
	 * Turns each pair of characters of r into one byte, using each character's index in the
	 * alphabet string as a 4-bit value, high nibble first; nibbles 3 and 10 give 0x3A. The first
	 * byte is XORed with 0x50, and each later byte with the already decoded previous byte and key.
	 * With s = 81, key is 9 ^ 81 = 88. An odd final character is ignored, and any exception
	 * returns an empty string.
	 */
	public static String stringDecrypt(String r, int s) {
		try {
			int len = r.length() / 2;
			char[] chars = r.toCharArray();
			byte[] result = new byte[len];
			for (int i = 0; i < len; i++) {
				byte b1 = (byte) "".indexOf(chars[i * 2]);
				byte b2 = (byte) "".indexOf(chars[i * 2 + 1]);
				result[i] = (byte) ((b1 << 4) | b2);
			}
			byte key = (byte) (9 ^ s);
			result[0] = (byte) (result[0] ^ 0x50);
			for (int i1 = 1; i1 < len; i1 = i1 + 1) {
				result[i1] = (byte) (result[i1] ^ result[i1 - 1] ^ key);
			}
			return new String(result, "");
		} catch (Exception e) {
			e.printStackTrace();
			return "";
		}
	}
}
