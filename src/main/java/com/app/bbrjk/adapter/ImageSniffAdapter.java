/*
 * Presents images as ItemImageSniffBinding cells with a preview, a name, a fixed content label and
 * a readable size. Each row map supplies the image address, the name and a raw size value under
 * keys from stringDecrypt. The size is normalised and handed to CacheUtils.formatSize. Each row
 * reports its position as its view type.
 */
package com.app.bbrjk.adapter;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.support.v4.media.CommonHelpers;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.app.bbrjk.base.BaseAdapter;
import com.app.bbrjk.databinding.ItemImageSniffBinding;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;

import java.util.ArrayList;
import java.util.HashMap;

import utils.CacheUtils;

public class ImageSniffAdapter extends BaseAdapter<HashMap<String, Object>> {

    public ImageSniffAdapter(ArrayList<HashMap<String, Object>> _arr) {
        super(_arr);
    }

    /**
     * Character pairs become bytes through a lookup string; byte 0 is XORed with 0x70, and byte i
     * with decoded byte i-1 and key1. For codeKey 16, key1 is 0x10 ^ 0x36 = 0x26.
     */
    public static String stringDecrypt(String base64Str, int codeKey) {
        try {
            byte key1 = (byte) ((codeKey) ^ ((byte) 0x36));
            int len = base64Str.length();
            len /= 2;
            char[] src = base64Str.toCharArray();
            byte[] hexChar = new byte[len];
            for (int i = 0; i < len; i++) {
                int n = "".indexOf(src[i * 2]) << 4 |
                        "".indexOf(src[i * 2 + 1]);
                hexChar[i] = (byte) (n);
            }
            byte key0 = (byte) ((byte) 0x70 ^ (byte) hexChar[0]);
            hexChar[0] = key0;
            for (int i = 1; i < len; i++) {
                key0 = (byte) (key0 ^ (byte) hexChar[i] ^ key1);
                hexChar[i] = key0;
            }
            return new String(hexChar, "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    @Override
    public int getItemViewType(int position, HashMap<String, Object> _data) {
        // Returning the position gives every row a distinct type number, while onCreateView
        // returns the same binding class for all of them.
        return position;
    }

    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup parent, int viewType) {
        return ItemImageSniffBinding.class;
    }

    @Override
    @SuppressLint("CheckResult")
    public void onBindView(ViewBinding _viewBinding, HashMap<String, Object> _data, int _position, int viewType,ArrayList<HashMap<String, Object>> _list) {
        ItemImageSniffBinding binding = (ItemImageSniffBinding) _viewBinding;

        //加载图片
        RequestBuilder<Drawable> load = Glide.with(context).as(Drawable.class).load(String.valueOf(_data.get(stringDecrypt("", 16))));
        // The request was typed with as(Drawable.class). Here it is centre-cropped at original
        // size (Integer.MIN_VALUE) with IMMEDIATE priority, then wrapped by
        // CommonHelpers.crossFade.
        CommonHelpers.crossFade(load.centerCrop().override(Integer.MIN_VALUE, Integer.MIN_VALUE).priority(Priority.IMMEDIATE)).into(binding.image);
        binding.name.setText(String.valueOf(_data.get(stringDecrypt("", 16))));
        binding.content.setText(stringDecrypt("", 16));
        // The size value is stringified, one decoded substring is replaced by another, and the
        // result is parsed as a double and rounded to a long for formatSize, so "2048.4" reaches
        // it as 2048. A value that is not numeric after the replacement makes parseDouble throw.
        binding.size.setText(CacheUtils.formatSize(Math.round(Double.parseDouble(String.valueOf(_data.get(stringDecrypt("", 16))).replace(stringDecrypt("", 16), stringDecrypt("", 16))))));
    }

}
