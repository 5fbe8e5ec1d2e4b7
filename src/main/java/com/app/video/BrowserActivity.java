/*
 * Shows a web page in an AgentWeb view inside binding.scroll, with the page URL and title taken
 * from intent extras. A download started by the page opens a dialog with three choices: queue the
 * file with Aria and open DownActivity, hand the link to another app through an intent, or copy it
 * to the clipboard. A small switch panel built from three map items moves between the icon card
 * and the switch card, and choosing an item hides the panel again. Back navigation steps back
 * through the web history before it closes the screen.
 */
package com.app.video;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.webkit.URLUtil;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.app.bbrjk.adapter.SwitchListAdapter;
import com.app.bbrjk.base.BaseActivity;
import com.app.bbrjk.base.BaseAdapter;
import com.app.bbrjk.databinding.ActivityBrowserBinding;
import com.arialyy.aria.core.Aria;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.DefaultWebClient;
import com.just.agentweb.WebChromeClient;
import com.just.agentweb.WebViewClient;

import java.util.ArrayList;
import java.util.HashMap;

import utils.CacheUtils;

public class BrowserActivity extends BaseActivity<ActivityBrowserBinding> {
	
	public AgentWeb mAgentWeb;
	/**
	 * Both clients are created when the field is initialised, before initActivity hands them to
	 * AgentWeb.
	 */
	private WebViewClient mWebViewClient = new PageStartWebViewClient(0);
	private WebChromeClient mWebChromeClient = new BrowserChromeClient();
	
	/**
	 * 解密字符串
	 */
	public static String stringDecrypt(String data, int key) {
		// Uses the same scheme as the copy in AtlasActivity, but the first byte is XORed with 0x2d
		// and the mask is key ^ 0x7e. With key 9, as every call here passes, the mask is 0x09 ^
		// 0x7e = 0x77.
		try {
			// 将十六进制字符串转换为字节数组
			int length = data.length() / 2;
			final char[] hexChars = data.toCharArray();
			byte[] bytes = new byte[length];
			
			for (int i = 0; i < length; i++) {
				bytes[i] = (byte) (("".indexOf(hexChars[i * 2]) << 4) | "".indexOf(hexChars[i * 2 + 1]));
			}
			
			// 逐字节链式异或
			byte mask = (byte) (key ^ 0x7e);
			byte previous = (byte) (bytes[0] ^ 0x2d);
			bytes[0] = previous;
			for (int i = 1; i < length; i++) {
				previous = (byte) (previous ^ bytes[i] ^ mask);
				bytes[i] = previous;
			}
			
			return new String(bytes, "");
		} catch (Exception e) {
			e.printStackTrace();
			return "";
		}
	}
	
	private void initData() {
	}
	
	/**
	 * The dialog is built with null listeners, and the real listeners are bound only in the show
	 * listener, because AlertDialog.getButton returns the buttons only once the dialog is shown.
	 * Each handler therefore dismisses the dialog itself.
	 */
	private void showDownloadDialog(final String downloadUrl, final String userAgent, final String contentDisposition, final String mimetype, final long contentLength) {
		AlertDialog dialog = new MaterialAlertDialogBuilder(context).setPositiveButton(stringDecrypt("", 9), null).setNegativeButton(stringDecrypt("", 9), null).setNeutralButton(stringDecrypt("", 9), null).create();
		dialog.setTitle(stringDecrypt("", 9));
		dialog.setMessage(stringDecrypt("", 9));
		dialog.setOnShowListener(dialogInterface -> {
			final Button button1 = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
			final Button button2 = dialog.getButton(AlertDialog.BUTTON_NEGATIVE);
			final Button button3 = dialog.getButton(AlertDialog.BUTTON_NEUTRAL);
			button1.setOnClickListener(v -> {
				dialog.dismiss();
				// The file goes to a path built from the storage root, the app name and the name
				// from downloadFileName, and an intent extra is stored in the task's extended
				// field. Permission checks and the check for an already occupied path are skipped.
				Aria.download(context).load(downloadUrl).ignoreCheckPermissions().ignoreFilePathOccupy().setExtendField(getIntent().getStringExtra(stringDecrypt("", 9))).setFilePath(storage.FileUtils.getRootPath() + stringDecrypt("", 9) + getString(R.string.app_name) + stringDecrypt("", 9) + downloadFileName(downloadUrl, contentDisposition, mimetype)).create();
				Intent intent = new Intent(context, DownActivity.class);
				startActivity(intent);
			});
			button2.setOnClickListener(v -> openExternalUrl(dialog, downloadUrl, v));
			button3.setOnClickListener(v -> copyToClipboard(dialog, downloadUrl, v));
		});
		dialog.show();
		// The width is set after show on the dialog's window. Integer division runs first, so a
		// 1080-pixel-wide screen gives 108 * 9 = 972 pixels.
		WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
		lp.width = getResources().getDisplayMetrics().widthPixels / 10 * 9;
		dialog.getWindow().setAttributes(lp);
	}
	
	/**
	 * Takes the name Android guesses from the URL, Content-Disposition and MIME type, then
	 * replaces slashes, backslashes and NUL with underscores so the name stays a single path
	 * segment. A name of "." becomes "_", and ".." becomes "__".
	 */
	private static String downloadFileName(String url, String contentDisposition, String mimetype) {
		String name = URLUtil.guessFileName(url, contentDisposition, mimetype);
		name = name.replace('/', '_').replace('\\', '_').replace('\0', '_');
		if (name.equals(".") || name.equals("..")) {
			name = name.replace('.', '_');
		}
		return name;
	}
	
	/**
	 * Dismisses the dialog, then starts an intent whose action comes from stringDecrypt, with the
	 * URL as its data. A failure such as no matching activity is printed rather than thrown.
	 */
	private void openExternalUrl(AlertDialog buildDialog, String url, View v) {
		buildDialog.dismiss();
		try {
			final Uri uri = Uri.parse(url);
			final Intent it = new Intent();
			it.setAction(stringDecrypt("", 9));
			it.setData(uri);
			startActivity(it);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * The clipboard service name, the clip label and the toast text all come from stringDecrypt.
	 */
	private void copyToClipboard(AlertDialog buildDialog, String url, View v) {
		buildDialog.dismiss();
		((ClipboardManager) context.getSystemService(stringDecrypt("", 9))).setPrimaryClip(ClipData.newPlainText(stringDecrypt("", 9), url));
		Toast.makeText(context, stringDecrypt("", 9), Toast.LENGTH_SHORT).show();
	}
	
	private void onBackClick(View backView) {
		onBackPressed();
	}
	
	private void hideSwitch(View hide) {
		// Hides the panel and calls CacheUtils.transition with the switch card before the icon
		// card. showSwitch passes the two cards in the opposite order.
		binding.switchLayout.setVisibility(android.view.View.INVISIBLE);
		CacheUtils.transition(binding.getRoot(), binding.switchCard, binding.iconCard);
	}
	
	private void showSwitch(View show) {
		binding.switchLayout.setVisibility(android.view.View.VISIBLE);
		CacheUtils.transition(binding.getRoot(), binding.iconCard, binding.switchCard);
	}
	
	/**
	 * Every item click first closes the panel the same way hideSwitch does, then checks the item's
	 * field against the first two entries of qiutaoa.
	 */
	private void onSwitchItemClick(String[] qiutaoa, View view, HashMap<String, Object> item, int position) {
		binding.switchLayout.setVisibility(android.view.View.INVISIBLE);
		CacheUtils.transition(binding.getRoot(), binding.switchCard, binding.iconCard);
		if (qiutaoa[0].equals(item.get(stringDecrypt("", 9)))) {
			
		}
		if (qiutaoa[1].equals(item.get(stringDecrypt("", 9)))) {
		}
	}
	
	@Override
	public void initActivity(Bundle _savedInstanceState) {
		// Both the status bar text and the navigation bar icons turn dark unless uiMode equals 33.
		com.gyf.immersionbar.ImmersionBar.with(this).statusBarDarkFont(getResources().getConfiguration().uiMode!=33).navigationBarDarkIcon(getResources().getConfiguration().uiMode!=33).init();
		binding
			.back
			.setOnClickListener(v -> onBackClick(v));
		binding
			.title
			.setText(getIntent().getStringExtra(stringDecrypt("", 9)));
		// The page URL comes from an intent extra. LayoutParams(-1,-1) makes the web view match
		// its parent in both directions, and URLs with unknown schemes are intercepted.
		mAgentWeb = AgentWeb.with(this).setAgentWebParent(binding.scroll, new LinearLayout.LayoutParams(-1,-1)).useDefaultIndicator(getResources().getColor(R.color.accent)).setWebChromeClient(mWebChromeClient).setWebViewClient(mWebViewClient).setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.DERECT).interceptUnkownUrl().createAgentWeb().ready().go(getIntent().getStringExtra(stringDecrypt("", 9)));
		mAgentWeb.getWebCreator().getWebView().setOverScrollMode(android.view.View.OVER_SCROLL_NEVER);
		// Every download the page starts goes through showDownloadDialog instead of starting at
		// once.
		mAgentWeb.getWebCreator().getWebView().setDownloadListener((url, userAgent, contentDisposition, mimetype, contentLength) -> showDownloadDialog(url, userAgent, contentDisposition, mimetype, contentLength));
		// qiutaoa holds three labels and qiutaob three empty strings. The loop pairs them by index
		// into three maps for SwitchListAdapter.
		String[] qiutaoa = { stringDecrypt("", 9), stringDecrypt("", 9), stringDecrypt("", 9) };
		String[] qiutaob = { "", "", "" };
		ArrayList<HashMap<String, Object>> listMap = new ArrayList<>();
		for (int _repeat21 = 0; _repeat21 < (int)3; _repeat21++) {
			HashMap<String, Object> _item = new HashMap<>();
			_item.put(stringDecrypt("", 9), qiutaoa[(int)_repeat21]);
			_item.put(stringDecrypt("", 9), qiutaob[(int)_repeat21]);
			listMap.add(_item);
		}
		BaseAdapter<HashMap<String, Object>> recyclerAdapter = new SwitchListAdapter(listMap);
		// The click lambda captures qiutaoa, so item checks compare against the same labels the
		// list was built from.
		recyclerAdapter.setOnItemClickListener((view, item, position) -> onSwitchItemClick(qiutaoa, view, item, position));
		binding
			.switchRv
			.setAdapter(recyclerAdapter);
		binding
			.switchLayout
			.setOnClickListener(v -> hideSwitch(v));
		binding
			.iconCard
			.setOnClickListener(v -> showSwitch(v));
		initData();
	}
	
	@Override
	public void onBackPressed() {
		// Goes back in the web history while there is any, so back closes the activity only from
		// the first page. The back button in binding.back reaches this method through onBackClick.
		if (mAgentWeb.getWebCreator().getWebView().canGoBack()) {
			mAgentWeb.getWebCreator().getWebView().goBack();
		} else {
			finish();
		}
	}
}
