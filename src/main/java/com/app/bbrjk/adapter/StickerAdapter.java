/*
 * Shows sticker images as image items. Each bind builds a URL by prefixing one map value with a
 * derived string, then loads it with Glide at a width and height read from the map, center-cropped
 * at immediate priority. The keys and the prefix come from stringDecrypt.
 */
package com.app.bbrjk.adapter;

import android.support.v4.media.CommonHelpers;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.app.bbrjk.base.BaseAdapter;
import com.app.bbrjk.databinding.ItemImageBinding;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;

import java.util.ArrayList;
import java.util.HashMap;

public class StickerAdapter extends BaseAdapter<HashMap<String, Object>>{
	public StickerAdapter(ArrayList<HashMap<String, Object>> data) {
		super(data);
	}
	
	@Override
	public int getItemViewType(int position, HashMap<String, Object> data) {
		// Returning the position gives every row its own view type.
		return position;
	}
	
	@Override
	public Class<? extends ViewBinding> onCreateView(ViewGroup parent, int viewType) {
		return ItemImageBinding.class;
	}
	
	@Override
	public void onBindView(ViewBinding viewBinding, HashMap<String, Object> data, int position, int itemViewType, ArrayList<HashMap<String, Object>> currentList) {
		ItemImageBinding binding = (ItemImageBinding) viewBinding;
		// Both dimensions are parsed as doubles and rounded to int, e.g. "120.4" gives 120. A
		// missing or non-numeric value makes parseDouble throw, and the bind fails.
		CommonHelpers.crossFade(Glide.with(context).load(stringDecrypt("", 79)+data.get(stringDecrypt("", 79))).centerCrop().override((int)Math.round(Double.parseDouble(String.valueOf(data.get(stringDecrypt("", 79))))),(int)Math.round(Double.parseDouble(String.valueOf(data.get(stringDecrypt("", 79)))))).priority(Priority.IMMEDIATE)).into(binding.image);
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
			// With key 79, k is 0x4f ^ 0x3d = 0x72.
			byte k = (byte) (key ^ 0x3d);
			// The first byte is kept as decoded; only the bytes after it are chained.
			bytes[0] = bytes[0];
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
