/*
 * Shows an atlas of short videos for one entry of FirstActivity.atlas_api, picked by an index
 * passed in the intent. initActivity sets up the list with an adapter over listmap and then calls
 * initData. initData reads the entry's fields and the shared text from the intent and passes them
 * to getVideoUrl. getVideoUrl sends requests whose results go to AtlasResultTask instances. The
 * static getters expose listmap and the adapter to code outside the activity.
 */
package com.app.video;

import android.net.Uri;
import android.os.Bundle;
import android.support.v4.media.CommonHelpers;
import android.view.View;

import com.app.bbrjk.adapter.ShortVideoAdapter;
import com.app.bbrjk.base.BaseActivity;
import com.app.bbrjk.databinding.ActivityAtlasBinding;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;

import http.HttpRequest;
import utils.CacheUtils;

public class AtlasActivity extends BaseActivity<ActivityAtlasBinding> {
	
	private ShortVideoAdapter shortVideoAdapter;
	
	private ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();
	
	/**
	 * Sends up to two requests, depending on qiutao. In the first, the first URL found in
	 * shareText is appended to targetUrl and each entry of head is added as a query parameter. For
	 * example, a targetUrl ending in ?u= plus a link and head {k=v} give ...?u=<link>&k=v. That
	 * GET carries headersMap and reports to AtlasResultTask with 0. The second sends targetUrl
	 * with headersMap and head through HttpRequest and reports with 1.
	 */
	private void getVideoUrl(String targetUrl, String qiutao, HashMap<String, String> headersMap, HashMap<String, String> head, String shareText) {
		if (qiutao.equals(stringDecrypt("", 51))) {
			String requestUrl = CommonHelpers.newStringBuilder(targetUrl).append(com.bumptech.glide.UrlExtractor.firstUrl(shareText)).toString();
			// 将参数追加为查询字符串
			if (head != null && requestUrl != null && !head.isEmpty()) {
				// Rebuilding through Uri encodes each key and value and keeps any query already in
				// requestUrl.
				Uri.Builder uriBuilder = Uri.parse(requestUrl).buildUpon();
				for (String key : head.keySet()) {
					uriBuilder.appendQueryParameter(key, head.get(key));
				}
				requestUrl = uriBuilder.build().toString();
			}
			CommonHelpers.getRequest(requestUrl, head, headersMap).enqueue(new AtlasResultTask(this, 0));
		}
		if (qiutao.equals(stringDecrypt("", 51))) {
			HttpRequest requestBuilder = new HttpRequest();
			requestBuilder.headers = headersMap;
			requestBuilder.params = head;
			requestBuilder.url = targetUrl;
			requestBuilder.build().enqueue(new AtlasResultTask(this, 1));
		}
	}
	
	/**
	 * 解密字符串
	 */
	public static String stringDecrypt(String data, int key) {
		// Reads data as pairs of characters, each mapped to a 4-bit value by its position in the
		// lookup string, then undoes a chained XOR. Any exception is printed, and the method
		// returns an empty string instead.
		try {
			// 将十六进制字符串转换为字节数组
			int length = data.length() / 2;
			final char[] hexChars = data.toCharArray();
			byte[] bytes = new byte[length];
			
			for (int i = 0; i < length; i++) {
				bytes[i] = (byte) (("".indexOf(hexChars[i * 2]) << 4) | "".indexOf(hexChars[i * 2 + 1]));
			}
			
			// 逐字节链式异或
			byte mask = (byte) (key ^ 0x75);
			// With key 51, as every call here passes, the mask is 0x33 ^ 0x75 = 0x46, the same
			// value the first byte is XORed with.
			byte previous = (byte) (bytes[0] ^ 0x46);
			bytes[0] = previous;
			// Input bytes b0, b1, b2 become o0 = b0^0x46, o1 = o0^b1^mask and o2 = o1^b2^mask, so
			// each output depends on every byte before it.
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
	
	public static ArrayList<HashMap<String, Object>> getListmap(AtlasActivity activity) {
		return activity.listmap;
	}
	
	public static ShortVideoAdapter getShortVideoAdapter(AtlasActivity activity) {
		return activity.shortVideoAdapter;
	}
	
	private void initData() {
		// The position extra defaults to 0 and picks the entry in FirstActivity.atlas_api. Four of
		// its fields become the target URL, the qiutao selector, and two JSON objects that Gson
		// parses into header and parameter maps.
		final int position = getIntent().getIntExtra(stringDecrypt("", 51), 0);
		// Before parsing, the parameter JSON has a marker string replaced wherever it appears by
		// the first URL in the shared text, so the link reaches the request as a parameter value.
		// The raw shared text is passed as well, for the first request path.
		getVideoUrl(String.valueOf(FirstActivity.atlas_api.get(position).get(stringDecrypt("", 51))), String.valueOf(FirstActivity.atlas_api.get(position).get(stringDecrypt("", 51))), new Gson().fromJson(String.valueOf(FirstActivity.atlas_api.get(position).get(stringDecrypt("", 51))), new TypeToken<HashMap<String, String>>() {}.getType()), new Gson().fromJson(String.valueOf(FirstActivity.atlas_api.get(position).get(stringDecrypt("", 51))).replace(stringDecrypt("", 51), com.bumptech.glide.UrlExtractor.firstUrl(getIntent().getStringExtra(stringDecrypt("", 51)))), new TypeToken<HashMap<String, String>>() {}.getType()), getIntent().getStringExtra(stringDecrypt("", 51)));
	}
	
	private void onBackClick(View backView) {
		onBackPressed();
	}
	
	public static void onBackClick(AtlasActivity activity, View backView) {
		activity.onBackClick(backView);
	}
	
	@Override
	public void initActivity(Bundle _savedInstanceState) {
		com.gyf.immersionbar.ImmersionBar.with(this).transparentNavigationBar().statusBarColor(R.color.colorPrimary).fitsSystemWindows(true).statusBarDarkFont(false).navigationBarDarkIcon(getResources().getConfiguration().uiMode!=33).init();
		binding
			.back
			.setOnClickListener(v -> onBackClick(v));
		
		CacheUtils.setCornerRadius(context, binding.cardOne, 18, 18, 0, 0);
		CacheUtils.setCornerRadius(context, binding.cardTwo, 24, 24, 24, 24);
		// A cache size of 9999 keeps almost all item views held off screen rather than handed back
		// for reuse.
		binding
			.rv
			.setItemViewCacheSize(9999);
		
		// The adapter is built over the listmap field itself, the same list that getListmap
		// returns.
		shortVideoAdapter = new ShortVideoAdapter(listmap);
		// Item clicks go to a handler with an empty body.
		shortVideoAdapter.setOnItemClickListener((view, data, position) -> onUnusedClick(view, data, position));
		jp.wasabeef.recyclerview.animators.SlideInUpAnimator animation = new jp.wasabeef.recyclerview.animators.SlideInUpAnimator();
		animation.setAddDuration(200);
		binding
			.rv
			.setItemAnimator(animation);
		binding
			.rv
			.setAdapter(shortVideoAdapter);
		// initData runs only after the adapter and animator are set on the list.
		initData();
	}
	
	private static void onUnusedClick(android.view.View v, HashMap<String, Object> data, int position) {}
}
