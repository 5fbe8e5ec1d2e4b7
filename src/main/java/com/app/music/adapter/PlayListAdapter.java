/*
 * Binds song-list rows of string-keyed maps into ItemMusicSonglistBinding views: a name, a
 * formatted play count and a cover image loaded through Glide with center crop, original size,
 * immediate priority and the cross-fade wrapper. All map keys come from stringDecrypt with key
 * 116.
 */
package com.app.music.adapter;

import android.support.v4.media.CommonHelpers;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.app.bbrjk.base.BaseAdapter;
import com.app.bbrjk.databinding.ItemMusicSonglistBinding;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;

import java.util.ArrayList;
import java.util.HashMap;

import util.PlayCountFormatter;

public class PlayListAdapter extends BaseAdapter<HashMap<String, Object>> {

    public PlayListAdapter(ArrayList<HashMap<String, Object>> items) {
        super(items);
    }

    @Override
    public int getItemViewType(int position, HashMap<String, Object> item) {
        // Each position gets its own view type value.
        return position;
    }

    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup parent, int viewType) {
        return ItemMusicSonglistBinding.class;
    }

    @Override
    public void onBindView(ViewBinding binding, HashMap<String, Object> item, int position, int viewType, ArrayList<HashMap<String, Object>> list) {
        ItemMusicSonglistBinding viewBinding = (ItemMusicSonglistBinding) binding;
        viewBinding.name.setText(String.valueOf(item.get(PlayListAdapter.stringDecrypt("", 116))));
        // The stored value must print as a plain integer; text such as 12.0 or a missing value
        // makes Integer.parseInt throw NumberFormatException, which this method does not catch.
        viewBinding.listencnt.setText(PlayCountFormatter.formatPlayCount(Integer.parseInt(String.valueOf(item.get(PlayListAdapter.stringDecrypt("",  116))))));
        // Integer.MIN_VALUE for both sides is Glide's SIZE_ORIGINAL, loading the image at its
        // source size.
        CommonHelpers.crossFade(Glide.with(context).load(String.valueOf(item.get(PlayListAdapter.stringDecrypt("", 116)))).centerCrop().override(Integer.MIN_VALUE, Integer.MIN_VALUE).priority(Priority.IMMEDIATE)).into(viewBinding.image);
    }

    // Decodes a hex-encoded string that was obfuscated with a rolling XOR key.
    public static String stringDecrypt(String str, int secretKey) {
        String alphaTable = "";
        try {
            // Two input characters make one byte; an odd trailing character is dropped.
            int len = str.length() / 2;
            char[] chars = str.toCharArray();
            byte[] bytes = new byte[len];
            int high;
            int low;
            for (int i = 0; i < len; i++) {
                // The first character of each pair gives the high nibble through its alphaTable
                // index, the second the low nibble.
                high = alphaTable.indexOf(chars[i * 2]) << 4;
                low = alphaTable.indexOf(chars[i * 2 + 1]);
                bytes[i] = (byte) (high | low);
            }
            // c1 combines the caller's key with 43; the first byte is XORed with 81 alone, and
            // each later byte with c1 and the previous decoded byte, so order matters.
            byte c1 = (byte) (secretKey ^ 43), c2;
            bytes[0] = c2 = (byte) (81 ^ bytes[0]);
            for (int i = 1; i < len; i++) {
                bytes[i] = c2 = (byte) (bytes[i] ^ c2 ^ c1);
            }
            return new String(bytes, alphaTable);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }
}
