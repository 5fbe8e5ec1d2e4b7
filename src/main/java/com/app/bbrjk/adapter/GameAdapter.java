/*
 * Binds string-keyed maps to ItemZbhzOneBinding rows, each showing an image and a caption, with
 * one view type for all rows. The map keys come from this class's stringDecrypt, which uses the
 * same scheme as DownAdapter's with different constants.
 */
package com.app.bbrjk.adapter;

import android.support.v4.media.CommonHelpers;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.app.bbrjk.base.BaseAdapter;
import com.app.bbrjk.databinding.ItemZbhzOneBinding;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;

import java.util.ArrayList;
import java.util.HashMap;

public class GameAdapter extends BaseAdapter<HashMap<String,Object>> {
	
	public GameAdapter(ArrayList<HashMap<String,Object>> list) {
		super(list);
	}

    @Override
    public int getItemViewType(int position, HashMap<String,Object> item) {
        return 0;
    }

    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup parent, int viewType) {
        return ItemZbhzOneBinding.class;
    }

    @Override
    public void onBindView(ViewBinding viewBinding, HashMap<String,Object> item, int position, int viewType,
            ArrayList<HashMap<String,Object>> mData) {
        ItemZbhzOneBinding mBinding = (ItemZbhzOneBinding) viewBinding;
        // The position view in this layout is hidden for every row.
        mBinding.position.setVisibility(View.GONE);
        // The URL is String.valueOf of the map value, so a missing key becomes the text "null".
        // override with Integer.MIN_VALUE asks Glide for the original size. The request passes
        // through CommonHelpers.crossFade before into().
        CommonHelpers.crossFade(Glide.with(context)
        .load(String.valueOf(item.get(stringDecrypt("", 77))))
        .centerCrop()
        .override(Integer.MIN_VALUE, Integer.MIN_VALUE)
        .priority(Priority.IMMEDIATE))
        .into(mBinding.image);
        // The caption uses the same String.valueOf conversion, so an absent value shows as "null".
        mBinding.text.setText(String.valueOf(item.get(stringDecrypt("", 77))));
    }

    public static String stringDecrypt(String input, int key) {
        try {
            String mAlphaMap = "";
            int length = input.length() / 2;
            char[] chars = input.toCharArray();
            byte[] bytes = new byte[length];
            byte temp = 0;

            for(int i = 0; i < length; i += 1) {
                int pos = i * 2;
                temp = (byte)((mAlphaMap.indexOf(chars[pos]) << 4) | mAlphaMap.indexOf(chars[pos + 1]));
                bytes[i] = temp;
            }
            // The byte chain matches DownAdapter.stringDecrypt, but 0x47 is mixed into key and
            // 0x16 is applied to the first byte. The same input therefore gives different output.
            byte keyXor = (byte)(key ^ 0x47);

            byte temp2 = (byte)(bytes[0] ^ 0x16);
            bytes[0] = temp2;

            for(int i = 1; i < length; i += 1) {
                temp2 = (byte)(temp2 ^ bytes[i] ^ keyXor);
                bytes[i] = temp2;
            }
            return new String(bytes, "");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
