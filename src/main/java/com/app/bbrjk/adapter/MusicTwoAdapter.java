/*
 * Binds rows of string-keyed maps to the ItemMusicTwoBinding layout, one view type per position.
 * onBindView shows one item value as the name. It turns another value, which is expected to be a
 * list of strings, into bracketed text for the content view using a Gson round trip. It then loads
 * an image at its original size into binding.image. Every key comes from stringDecrypt, here
 * written with int arithmetic rather than byte variables.
 */
package com.app.bbrjk.adapter;

import android.support.v4.media.CommonHelpers;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.app.bbrjk.base.BaseAdapter;
import com.app.bbrjk.databinding.ItemMusicTwoBinding;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

/** @noinspection DataFlowIssue, ALL*/
public class MusicTwoAdapter extends BaseAdapter<HashMap<String, Object>> {
    public MusicTwoAdapter(final ArrayList<HashMap<String, Object>> _arr) {
        super(_arr);
    }

    @Override
    public int getItemViewType(int position, HashMap<String, Object> item) {
        // Each position is its own view type. onBindView does not read _viewType, so the value
        // changes nothing in binding.
        return position;
    }

    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup parent, int viewType) {
        return ItemMusicTwoBinding.class;
    }

    @Override
    public void onBindView(
            ViewBinding _viewBinding,
            HashMap<String, Object> _item,
            int _position,
            int _viewType,
            ArrayList<HashMap<String, Object>> _data) {
        ItemMusicTwoBinding binding = (ItemMusicTwoBinding) _viewBinding;
        // The name shows "null" if the entry is missing, because String.valueOf turns null into
        // that string.
        binding.name.setText(String.valueOf(_item.get(stringDecrypt("", 33))));
        // The value is serialized to JSON and parsed back as ArrayList<String>, so it must be
        // present and serialize to a JSON array. Arrays.toString then formats it, so a list of "a"
        // and "b" shows as "[a, b]".
        Gson gson = new Gson();
        binding
                .content
                .setText(
                        Arrays.toString(
                                gson
                                        .<ArrayList<String>>fromJson(
                                                new Gson()
                                                        .toJson(_item.get(stringDecrypt("", 33))),
                                                new TypeToken<ArrayList<String>>() {
                                                }.getType())
                                        .toArray(new String[0])));
        // Integer.MIN_VALUE is Glide's original-size marker, so the image is requested without
        // downscaling before centerCrop fits it to the view.
        CommonHelpers.crossFade(
                Glide
                        .with(context)
                        .load(String.valueOf(_item.get(stringDecrypt("", 33))))
                        .centerCrop()
                        .override(Integer.MIN_VALUE, Integer.MIN_VALUE)
                        .priority(Priority.IMMEDIATE))
                .into(binding.image);
    }

    /** Decodes an obfuscated hex string with the given key. */
    public static String stringDecrypt(String s, int variant) {
        // Each pair of characters yields one byte, with the first character's lookup index as the
        // high nibble and the second's as the low nibble.
        try {
            int length = s.length();
            char[] charArray = s.toCharArray();
            int length2 = length / 2;
            byte[] array = new byte[length2];
            for (int i = 0; i < length2; i++) {
                int high = "".indexOf(charArray[2 * i]) << 4;
                array[i] = (byte) ("".indexOf(charArray[2 * i + 1]) | high);
            }

            // prev is kept as an int and may carry sign-extended high bits. Only the low eight
            // bits survive each (byte) cast, so the stored bytes match a byte-based chain.
            int key = variant ^ 101;
            // The first byte is XORed with 89, and later bytes with key and the previous value.
            // With the 33 used above, key is 33 ^ 101 = 68.
            int prev = 89 ^ (int) array[0];
            array[0] = (byte) prev;

            for (int i = 1; i < length2; i++) {
                prev = key ^ (int) array[i] ^ prev;
                array[i] = (byte) prev;
            }

            return new String(array, "");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
