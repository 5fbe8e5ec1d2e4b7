/*
 * Image-only adapter in which each row loads one value from its item map into an ImageView, using
 * Glide with a cross-fade and immediate priority. The lookup key comes from the local
 * stringDecrypt with key 69, so it cannot be read in the source.
 */
package com.app.bbrjk.adapter;

import android.graphics.drawable.Drawable;
import android.support.v4.media.CommonHelpers;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.app.bbrjk.base.BaseAdapter;
import com.app.bbrjk.databinding.ItemImageBinding;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;

import java.util.ArrayList;
import java.util.HashMap;

public class WallOneAdapter extends BaseAdapter<HashMap<String, Object>> {
	
    public WallOneAdapter(ArrayList<HashMap<String, Object>> list) {
		super(list);
	}
    

    @Override
    public int getItemViewType(int position, HashMap<String, Object> item) {
        // Returning the position makes every row a separate view type, so a holder is only reused
        // for the same position.
        return position;
    }

    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup parent, int viewType) {
        return ItemImageBinding.class;
    }

    @Override
    public void onBindView(ViewBinding viewBinding, HashMap<String, Object> item, int position, int viewType,
            ArrayList<HashMap<String, Object>> mData) {
        ItemImageBinding mBinding = (ItemImageBinding) viewBinding;
        // The map value is handed to Glide without String.valueOf, so its runtime type decides how
        // Glide loads it. as(Drawable.class) fixes the type of the decoded result.
        CommonHelpers.crossFade(Glide.with(context)
				.as(Drawable.class)
        .load(item.get(stringDecrypt("", 69)))
        .centerCrop()
				.priority(Priority.IMMEDIATE))
        .into(mBinding.image);
    }

	/**
	 * Turns pairs of hex digits into bytes through the alphabet string, taking the high four bits
	 * from the first character of each pair. It then reverses a chained XOR: byte 0 is XORed with
	 * 0x7B, and each later byte with the previously decoded byte and with keyXor. Any exception is
	 * printed and an empty string is returned.
	 */
	public static String stringDecrypt(String input, int key) {
		try {
			String mAlphaMap = "";
			int length = input.length() / 2;
			char[] chars = input.toCharArray();
			byte[] bytes = new byte[length];
			byte temp = 0;

			for (int i = 0; i < length; i += 1) {
				int pos = i * 2;
				temp = (byte) ((mAlphaMap.indexOf(chars[pos]) << 4)
						| mAlphaMap.indexOf(chars[pos + 1]));
				bytes[i] = temp;
			}
			// For key 69, keyXor is 0x45 ^ 0x5B = 0x1E.
			byte keyXor = (byte) (key ^ 0x5B);

			// temp2 carries the last decoded byte into the next step, which is why the loop runs
			// from left to right.
			byte temp2 = (byte) (bytes[0] ^ 0x7B);
			bytes[0] = temp2;

			for (int i = 1; i < length; i += 1) {
				temp2 = (byte) (temp2 ^ bytes[i] ^ keyXor);
				bytes[i] = temp2;
			}
			return new String(bytes, "");
		} catch (Exception e) {
			e.printStackTrace();
			return "";
		}
	}
}
