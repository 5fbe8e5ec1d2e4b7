/*
 * Binds task entries from maps to cards showing an image, a name and a content line. The image URL
 * is loaded with Glide as a Drawable, center-cropped at immediate priority, and passed through
 * CommonHelpers.crossFade. Both text fields are copied from the same row map. Keys come from
 * stringDecrypt.
 */
package com.app.bbrjk.adapter;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.support.v4.media.CommonHelpers;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.app.bbrjk.base.BaseAdapter;
import com.app.bbrjk.databinding.ItemTaskBinding;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;

import java.util.ArrayList;
import java.util.HashMap;

public class TaskAdapter extends BaseAdapter<HashMap<String, Object>> {
	
	public TaskAdapter(ArrayList<HashMap<String, Object>> data) {
		super(data);
	}
	
	@Override
	public int getItemViewType(int position, HashMap<String, Object> data) {
		// Returning the position gives every row its own view type.
		return position;
	}
	
	@Override
	public Class<? extends ViewBinding> onCreateView(ViewGroup parent, int viewType) {
		return ItemTaskBinding.class;
	}

	@SuppressLint("CheckResult")
	@Override
	public void onBindView(ViewBinding viewBinding, HashMap<String, Object> data, int position, int itemViewType, ArrayList<HashMap<String, Object>> currentList) {
		ItemTaskBinding binding = (ItemTaskBinding) viewBinding;
		// as(Drawable.class) fixes the decoded resource type before load, so the request targets a
		// Drawable.
		CommonHelpers.crossFade(Glide.with(context).as(Drawable.class)
				.load(String.valueOf(data.get(stringDecrypt("", 105))))
				.centerCrop().priority(Priority.IMMEDIATE))
				.into(binding.image);
		// String.valueOf turns a missing value into the text "null" rather than throwing.
		binding.name.setText(String.valueOf(data.get(stringDecrypt("", 105))));
		binding.content.setText(String.valueOf(data.get(stringDecrypt("", 105))));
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
			// With key 105, k is 0x69 ^ 0x46 = 0x2f, and the first byte is XORed with 2 alone.
			byte k = (byte) (key ^ 0x46);
			bytes[0] = (byte) (bytes[0] ^ 2);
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
