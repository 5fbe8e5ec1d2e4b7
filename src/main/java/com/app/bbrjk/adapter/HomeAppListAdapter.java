/*
 * Shows app entries from string-keyed map rows in ItemHomeAppListBinding cells: a cleaned-up name,
 * a round 200 by 200 icon loaded with Glide, and a status label. The icon address is a decoded
 * prefix joined to a map value. The label text, the map keys and the substring stripped from the
 * name all come from stringDecrypt. Every row reports view type 0.
 */
package com.app.bbrjk.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBinding;

import com.app.video.R;
import com.app.bbrjk.base.BaseAdapter;
import com.app.bbrjk.databinding.ItemHomeAppListBinding;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.HashMap;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

public class HomeAppListAdapter extends BaseAdapter<HashMap<String, Object>> {

    public HomeAppListAdapter(ArrayList<HashMap<String, Object>> _arr) {
        super(_arr);
    }

    /**
     * Bytes come from character pairs via a lookup string; byte 0 is XORed with 0x78, and each
     * later byte with the previous decoded byte and key1. For codeKey 93, key1 is 0x5D ^ 0x67 =
     * 0x3A.
     */
    public static String stringDecrypt(String base64Str, int codeKey) {
        try {
            byte key1 = (byte) ((codeKey) ^ ((byte) 0x67));
            int len = base64Str.length();
            len /= 2;
            char[] src = base64Str.toCharArray();
            byte[] hexChar = new byte[len];
            for (int i = 0; i < len; i++) {
                int n = "".indexOf(src[i * 2]) << 4 |
                        "".indexOf(src[i * 2 + 1]);
                hexChar[i] = (byte) (n);
            }
            byte key0 = (byte) ((byte) 0x78 ^ (byte) hexChar[0]);
            hexChar[0] = key0;
            for (int i = 1; i < len; i++) {
                key0 = (byte) (key0 ^ (byte) hexChar[i] ^ key1);
                hexChar[i] = key0;
            }
            // The bytes are turned into text with the named charset; that step and the rest of the
            // decoding sit inside the catch, which returns an empty string.
            return new String(hexChar, "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    @Override
    public int getItemViewType(int position, HashMap<String, Object> _data) {
        return 0;
    }

    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup parent, int viewType) {
        return ItemHomeAppListBinding.class;
    }

    @Override
    public void onBindView(ViewBinding _viewBinding, HashMap<String, Object> _data, int _position, int viewType,ArrayList<HashMap<String, Object>> _list) {
        ItemHomeAppListBinding binding = (ItemHomeAppListBinding) _viewBinding;

        // replace strips every occurrence of the decoded substring from the name. The icon address
        // is then built by plain concatenation, so a missing key appends "null". The icon is
        // loaded centre-cropped and then circle-cropped, cached on disk in both source and
        // transformed forms, without animation, at 200 by 200 pixels.
        binding.name.setText(String.valueOf(_data.get(stringDecrypt("", 93))).replace(stringDecrypt("", 93), ""));
        //图片url
        var url = stringDecrypt("", 93) + _data.get(stringDecrypt("", 93));
        //加载图片
        Glide.with(context).load(url)
                .apply(new RequestOptions().centerCrop().circleCrop().diskCacheStrategy(DiskCacheStrategy.ALL).dontAnimate().override(200, 200)).into(binding.imageview1);
        // The label is made visible and given its text and color on every bind; the color is
        // resolved through ContextCompat from R.color._444444.
        binding.st.setVisibility(View.VISIBLE);
        binding.st.setText(stringDecrypt("", 93));
        binding.st.setTextColor(ContextCompat.getColor(context, R.color._444444));
    }

}
