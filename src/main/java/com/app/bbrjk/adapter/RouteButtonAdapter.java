/*
 * Displays map-backed rows as card buttons with at most one highlighted. onBindView reads a label
 * from each row's map, centers it, and colors the card colorPrimary when its position equals the
 * stored selection and accent otherwise. setSelection moves that selection and rebinds only the
 * rows whose color changes. Map keys are produced by stringDecrypt from hex text and an int key.
 */
package com.app.bbrjk.adapter;

import android.annotation.SuppressLint;
import android.view.Gravity;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBinding;

import com.app.video.R;
import com.app.bbrjk.base.BaseAdapter;
import com.app.bbrjk.databinding.ItemRouteButtonBinding;

import java.util.ArrayList;
import java.util.HashMap;

public class RouteButtonAdapter extends BaseAdapter<HashMap<String, Object>> {

	/**
	 * -1 means no row starts highlighted, because no bind position can equal it.
	 */
	private int selected = -1;
	public RouteButtonAdapter(ArrayList<HashMap<String, Object>> data) {
		super(data);
	}
	
	@Override
	public int getItemViewType(int position, HashMap<String, Object> data) {
		return 0;
	}
	
	@Override
	public Class<? extends ViewBinding> onCreateView(ViewGroup parent, int viewType) {
		return ItemRouteButtonBinding.class;
	}
	@SuppressLint("NotifyDataSetChanged")
	public void setSelection(int position){
		// Passing the current selection does nothing; otherwise the old row and the new row are
		// rebound, e.g. moving from 2 to 5 refreshes rows 2 and 5 only. The old index must be
		// notified before selected is overwritten, or the old row would keep its highlight.
		if(selected != position){
			notifyItemChanged(selected);
			selected = position;
			notifyItemChanged(position);
		}
	}

	@SuppressLint("ResourceAsColor")
	@Override
	public void onBindView(ViewBinding viewBinding, HashMap<String, Object> data, int position, int itemViewType, ArrayList<HashMap<String, Object>> currentList) {
		ItemRouteButtonBinding binding = (ItemRouteButtonBinding) viewBinding;
		binding.text.setText(String.valueOf(data.get(stringDecrypt("", 73))));
		binding.text.setGravity(Gravity.CENTER);
		if (selected == position) {
			binding.getRoot().setCardBackgroundColor(ContextCompat.getColor(context, R.color.colorPrimary));
		} else {
			binding.getRoot().setCardBackgroundColor(ContextCompat.getColor(context, R.color.accent));
		}
	}

	public static String stringDecrypt(String encryptedText, int key) {
		try {
			// Each output byte comes from two characters, high nibble first, each mapped to its
			// index in a lookup string; an odd trailing character is dropped.
			int len = encryptedText.length() / 2;
			char[] hexChars = encryptedText.toCharArray();
			byte[] bytes = new byte[len];
			for (int i = 0; i < len; i++) {
				bytes[i] = (byte) (("".indexOf(hexChars[i * 2]) << 4)
						| ("".indexOf(hexChars[i * 2 + 1])));
			}
			// With key 73, k is 0x49 ^ 0x3d = 0x74.
			byte k = (byte) (key ^ 0x3d);
			bytes[0] = (byte) (bytes[0] ^ 0x4a);
			// Each byte is XORed with the already decoded previous byte and k, so the bytes must
			// be processed left to right.
			for (int i = 1; i < bytes.length; i++) {
				bytes[i] = (byte) (bytes[i] ^ bytes[i - 1] ^ k);
			}
			return new String(bytes, "");
		} catch (Exception e) {
			e.printStackTrace();
			return "";
		}
	}
}
