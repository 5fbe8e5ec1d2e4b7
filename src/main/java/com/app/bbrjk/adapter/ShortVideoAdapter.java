/*
 * Binds short-video entries held in maps to item cards with a name, a formatted size and a preview
 * image. onBindView formats the size after numeric parsing, then tests one field's text against
 * two marker strings. On the first match the play card is hidden and Glide loads the image. On the
 * second the play card is shown and a bitmap is loaded through CacheUtils on a worker thread, then
 * handed to showBitmap on the UI thread. loadItem does the same bitmap load on whatever thread
 * calls it. Map keys come from stringDecrypt.
 */
package com.app.bbrjk.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Bitmap;
import android.support.v4.media.CommonHelpers;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.app.bbrjk.base.BaseAdapter;
import com.app.bbrjk.databinding.ItemShortVideoBinding;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import utils.CacheUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.Executors;

public class ShortVideoAdapter extends BaseAdapter<HashMap<String, Object>> {
	
	public ShortVideoAdapter(ArrayList<HashMap<String, Object>> data) {
		super(data);
	}
	
	@Override
	public int getItemViewType(int position, HashMap<String, Object> data) {
		// Returning the position gives every row its own view type.
		return position;
	}
	
	@Override
	public Class<? extends ViewBinding> onCreateView(ViewGroup parent, int viewType) {
		return ItemShortVideoBinding.class;
	}
	
	@SuppressLint("")
	@Override
	public void onBindView(ViewBinding viewBinding, HashMap<String, Object> data, int position, int itemViewType, ArrayList<HashMap<String, Object>> currentList) {
		ItemShortVideoBinding binding = (ItemShortVideoBinding) viewBinding;
		binding.name.setText(String.valueOf(data.get(stringDecrypt("", 48))));
		// The size text has one substring replaced, is parsed as a double and rounded to a long
		// before formatting, e.g. "2048.6" becomes 2049. A non-numeric value, including "null" for
		// a missing key, throws NumberFormatException out of the bind.
		binding.size.setText(CacheUtils.formatSize(Math.round(Double.parseDouble(String.valueOf(data.get(stringDecrypt("", 48))).replace(stringDecrypt("", 48), stringDecrypt("", 48))))));
		if (String.valueOf(data.get(stringDecrypt("", 48))).contains(stringDecrypt("", 48))) {
			binding.content.setText(stringDecrypt("", 48));
			binding.playCard.setVisibility(View.INVISIBLE);
			// Integer.MIN_VALUE is Glide's SIZE_ORIGINAL, so the image is decoded at full size.
			// The request passes through CommonHelpers.crossFade before it is attached to
			// binding.image.
			CommonHelpers.crossFade(Glide.with(context).load(String.valueOf(data.get(stringDecrypt("", 48))))
					.centerCrop().override(Integer.MIN_VALUE, Integer.MIN_VALUE)
					.priority(Priority.IMMEDIATE)).into(binding.image);
		}
		// The two checks are independent, so a value matching both runs both branches, and this
		// second branch's text and visibility win.
		if (String.valueOf(data.get(stringDecrypt("", 48))).contains(stringDecrypt("", 48))) {
			binding.content.setText(stringDecrypt("", 48));
			binding.playCard.setVisibility(View.VISIBLE);
			// The bitmap is loaded off the main thread and shown on the UI thread
			Runnable task = () -> {
				// context must be an Activity for the cast below, or the worker thread throws
				// ClassCastException and nothing is shown.
				Bitmap bitmap = CacheUtils.loadBitmap(String.valueOf(data.get(stringDecrypt("", 48))));
				((Activity)context).runOnUiThread(() -> {showBitmap(binding, bitmap);});
			};
			Executors.newCachedThreadPool().execute(task);
		}
	}

	/**
	 * Called only from runOnUiThread callbacks in this class, so the view is touched on the UI
	 * thread.
	 */
	private static void showBitmap(ItemShortVideoBinding binding, Bitmap bitmap) {
		binding.image.setImageBitmap(bitmap);
	}

	public static void loadItem(ShortVideoAdapter adapter, HashMap<String, Object> data, ItemShortVideoBinding binding) {
		// The load runs on the calling thread; only the image update is posted to the UI thread
		// through the adapter's context, which must be an Activity.
		Bitmap bitmap = CacheUtils.loadBitmap(String.valueOf(data.get(stringDecrypt("", 48))));
		((Activity) adapter.context).runOnUiThread(() -> {showBitmap(binding, bitmap);});
	}

	public static String stringDecrypt(String encryptedText, int key) {
		try {
			int len = encryptedText.length() / 2;
			char[] hexChars = encryptedText.toCharArray();
			byte[] bytes = new byte[len];
			for (int i = 0; i < len; i++) {
				bytes[i] = (byte) (("".indexOf(hexChars[i * 2]) << 4)
						| ("".indexOf(hexChars[i * 2 + 1])));
			}
			// With key 48, k is 0x30 ^ 0x7a = 0x4a. The first byte is XORed with 0x34 alone
			// because it has no previous byte.
			byte k = (byte) (key ^ 0x7a);
			bytes[0] = (byte) (bytes[0] ^ 0x34);
			for (int i = 1; i < bytes.length; i++) {
				bytes[i] = (byte) (bytes[i] ^ bytes[i - 1] ^ k);
			}
			return new String(bytes, "");
		} catch (Exception e) {
			// Any exception is printed and yields an empty string.
			e.printStackTrace();
			return "";
		}
	}
}
