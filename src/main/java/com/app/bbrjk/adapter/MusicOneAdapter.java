/*
 * Binds rows of string-keyed maps to the ItemMusicOneBinding layout. onBindView copies two item
 * values, each looked up under a key from stringDecrypt, into the song and singer text views. Each
 * row reports its own position as its view type.
 */
package com.app.bbrjk.adapter;

import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.app.bbrjk.base.BaseAdapter;
import com.app.bbrjk.databinding.ItemMusicOneBinding;

import java.util.ArrayList;
import java.util.HashMap;

/** @noinspection DataFlowIssue, ALL*/
public class MusicOneAdapter extends BaseAdapter<HashMap<String, Object>> {
    public MusicOneAdapter(final ArrayList<HashMap<String, Object>> _arr) {
        super(_arr);
    }

    @Override
    public int getItemViewType(int position, HashMap<String, Object> item) {
        // The position is returned as the view type, so every row reports a distinct type.
        // onBindView ignores _viewType, so the type has no effect on what is bound.
        return position;
    }

    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup parent, int viewType) {
        return ItemMusicOneBinding.class;
    }

    @Override
    public void onBindView(
            ViewBinding _viewBinding,
            HashMap<String, Object> _item,
            int _position,
            int _viewType,
            ArrayList<HashMap<String, Object>> _data) {
        ItemMusicOneBinding binding = (ItemMusicOneBinding) _viewBinding;
        // A missing entry shows as the text "null", since String.valueOf turns null into that
        // string.
        binding.song.setText(String.valueOf(_item.get(stringDecrypt("", 92))));
        binding.singer.setText(String.valueOf(_item.get(stringDecrypt("", 92))));
    }

    /** Decodes an obfuscated hex string with the given key. */
    public static String stringDecrypt(String body, int startNum) {
        // Characters are consumed two at a time, and each pair forms one byte from a high and a
        // low nibble given by lookup indexes. An odd last character is ignored.
        try {
            int nameLength = body.length();
            char[] name = body.toCharArray();
            int resultLength = nameLength / 2;
            byte[] result = new byte[resultLength];
            for (int i = 0; i < resultLength; i++) {
                int high = "".indexOf(name[2 * i]) << 4;
                result[i] = (byte) ("".indexOf(name[2 * i + 1]) | high);
            }
            // The first byte is XORed with 59, and each later one with xorNum and the previous
            // output. With the 92 used above, xorNum is 92 ^ 88 = 4.
            byte lastByte = (byte) (59 ^ result[0]);
            result[0] = lastByte;
            byte xorNum = (byte) (startNum ^ 88);
            for (int i = 1; i < resultLength; i++) {
                lastByte = (byte) (result[i] ^ xorNum ^ lastByte);
                result[i] = lastByte;
            }
            return new String(result, "");
        } catch (Exception ex) {
            ex.printStackTrace();
            return "";
        }
    }
}
