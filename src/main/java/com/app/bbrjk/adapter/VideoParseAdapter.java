/*
 * Shows parsed video results as image items, each with a title. Every row uses view type 0, so all
 * rows share one layout type. Each bind sets the title and starts a Glide load of the row's image
 * URL, center-cropped at immediate priority, through CommonHelpers.crossFade. Keys come from
 * stringDecrypt.
 */
package com.app.bbrjk.adapter;

import android.support.v4.media.CommonHelpers;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.app.bbrjk.base.BaseAdapter;
import com.app.bbrjk.databinding.ItemImageOneBinding;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;

import java.util.ArrayList;
import java.util.HashMap;

public class VideoParseAdapter extends BaseAdapter<HashMap<String, Object>> {
	
	public VideoParseAdapter(ArrayList<HashMap<String, Object>> data) {
		super(data);
	}
	
	@Override
	public int getItemViewType(int position, HashMap<String, Object> data) {
		return 0;
	}
	
	@Override
	public Class<? extends ViewBinding> onCreateView(ViewGroup parent, int viewType) {
		return ItemImageOneBinding.class;
	}
	
	@Override
	public void onBindView(ViewBinding viewBinding, HashMap<String, Object> data, int position, int itemViewType, ArrayList<HashMap<String, Object>> currentList) {
		ItemImageOneBinding binding = (ItemImageOneBinding) viewBinding;
		// String.valueOf turns a missing title into the text "null".
		binding.title.setText(String.valueOf(data.get(stringDecrypt("", 94))));
		// Each bind issues a new load into binding.image, which replaces the request a reused view
		// was showing.
		CommonHelpers.crossFade(Glide.with(context).load(String.valueOf(data.get(stringDecrypt("", 94)))).centerCrop().  priority(Priority.IMMEDIATE)).into(binding.image);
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
			// With key 94, k is 0x5e ^ 9 = 0x57, and the first byte is XORed with 0xf alone.
			byte k = (byte) (key ^ 9);
			bytes[0] = (byte) (bytes[0] ^ 0xf);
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
