/*
 * Lists switchable entries as cards, each with a name and a content line taken from the row's map.
 * setSelection stores an index and rebinds every row. onBindView applies card background and text
 * colors, each obtained from ThemeColors.resolveColor with a theme attribute and a color resource.
 * Keys come from stringDecrypt.
 */
package com.app.bbrjk.adapter;

import android.annotation.SuppressLint;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.app.video.R;
import com.app.bbrjk.base.BaseAdapter;
import com.app.bbrjk.databinding.ItemSwitchListBinding;
import theme.ThemeColors;

import java.util.ArrayList;
import java.util.HashMap;

public class SwitchListAdapter extends BaseAdapter<HashMap<String, Object>> {
	/**
	 * The selection starts at the first row.
	 */
	private int selected = 0;
	public SwitchListAdapter(ArrayList<HashMap<String, Object>> data) {
		super(data);
	}
	
	@Override
	public int getItemViewType(int position, HashMap<String, Object> data) {
		return position;
	}
	
	@Override
	public Class<? extends ViewBinding> onCreateView(ViewGroup parent, int viewType) {
		return ItemSwitchListBinding.class;
	}
	@SuppressLint("NotifyDataSetChanged")
	public void setSelection(int index){
		// notifyDataSetChanged rebinds every row rather than only the old and new ones; the lint
		// suppression above covers this.
		this.selected = index;
		notifyDataSetChanged();
	}
	@SuppressLint("ResourceAsColor")
	@Override
	public void onBindView(ViewBinding viewBinding, HashMap<String, Object> data, int position, int itemViewType, ArrayList<HashMap<String, Object>> currentList) {
		ItemSwitchListBinding binding = (ItemSwitchListBinding) viewBinding;
		binding.name.setText(String.valueOf(data.get(stringDecrypt("", 38))));
		binding.content.setText(String.valueOf(data.get(stringDecrypt("", 38))));
	
		// Colors are resolved again on every bind, so rebound rows pick up the current theme's
		// values.
		binding.getRoot().setCardBackgroundColor(ThemeColors.resolveColor(context, R.attr.colorSecondaryContainer, R.color.card_selected));
		binding.name.setTextColor(ThemeColors.resolveColor(context, R.attr.colorOnSurface, R.color.text_color));
		binding.content.setTextColor(ThemeColors.resolveColor(context, R.attr.colorOnSurface, R.color.text_color));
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
			// With key 38, k is 0x26 ^ 0x4e = 0x68, and the first byte is XORed with 0x6d alone.
			byte k = (byte) (key ^ 0x4e);
			bytes[0] = (byte) (bytes[0] ^ 0x6d);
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
