/*
 * Renders tool tiles with a name, a description, an icon and a two-color gradient background, all
 * read from the row's map. The icon value must already be a Drawable. The gradient colors come
 * from splitting one string value on a separator and parsing each part as a color. Keys and the
 * separator come from stringDecrypt.
 */
package com.app.bbrjk.adapter;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.app.bbrjk.base.BaseAdapter;
import com.app.bbrjk.databinding.ItemHomeOneToolBinding;

import java.util.ArrayList;
import java.util.HashMap;

public class ToolAdapter extends BaseAdapter<HashMap<String, Object>> {
	
	public ToolAdapter(ArrayList<HashMap<String, Object>> data) {
		super(data);
	}
	
	@Override
	public int getItemViewType(int position, HashMap<String, Object> data) {
		// Returning the position gives every row its own view type.
		return position;
	}
	
	@Override
	public Class<? extends ViewBinding> onCreateView(ViewGroup parent, int viewType) {
		return ItemHomeOneToolBinding.class;
	}
	
	@SuppressLint("")
	@Override
	public void onBindView(ViewBinding viewBinding, HashMap<String, Object> data, int position, int itemViewType, ArrayList<HashMap<String, Object>> currentList) {
		ItemHomeOneToolBinding binding = (ItemHomeOneToolBinding) viewBinding;
		binding.name.setText(String.valueOf(data.get(stringDecrypt("", 117))));
		binding.content.setText(String.valueOf(data.get(stringDecrypt("", 117))));
		// A value that is not a Drawable throws ClassCastException; a missing value casts to null
		// and leaves the icon empty.
		binding.icon.setImageDrawable((Drawable) data.get(stringDecrypt("", 117)));
		// The gradient runs from top-left to bottom-right, e.g. parts "#FF8800" and "#0044FF" give
		// orange fading to blue. Color.parseColor throws IllegalArgumentException on a bad color,
		// and fewer than two parts makes index 1 throw.
		binding.musicBack.setBackground(new GradientDrawable(GradientDrawable.Orientation.TL_BR, new int[] {
				Color.parseColor(String.valueOf(data.get(stringDecrypt("", 117))).split(stringDecrypt("", 117))[0]), Color.parseColor(String.valueOf(data.get(stringDecrypt("", 117))).split(stringDecrypt("", 117))[1]) }));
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
			// With key 117, k is 0x75 ^ 0x51 = 0x24, and the first byte is XORed with 0x10 alone.
			byte k = (byte) (key ^ 0x51);
			bytes[0] = (byte) (bytes[0] ^ 0x10);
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
