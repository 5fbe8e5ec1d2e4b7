/*
 * Adapter that renders each map in its list as one ItemMovieOneBinding row with two text fields
 * and a Glide-loaded image. Every item uses view type 0, and onBindView reads its values out of
 * the map by decoded keys, turning each into text with String.valueOf.
 */
package com.app.movie.adapter;

import android.annotation.SuppressLint;
import android.support.v4.media.CommonHelpers;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.app.bbrjk.base.BaseAdapter;
import com.app.bbrjk.databinding.ItemMovieOneBinding;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.target.Target;

import java.util.ArrayList;
import java.util.HashMap;

public class MovieOneAdapter extends BaseAdapter<HashMap<String, Object>> {

    public MovieOneAdapter(ArrayList<HashMap<String, Object>> list) {
        super(list);
    }

    // Decodes an encoded string constant (hex pairs, XOR-chained with the given key)
    public static String stringDecrypt(String p, int q) {
        try {
            int i, j;
            j = p.length() / 2;
            char[] k = p.toCharArray();
            byte[] l = new byte[j];
            for (i = 0; i < j; i++)
                l[i] = (byte) (("".indexOf(k[i * 2]) << 4) | "".indexOf(k[i * 2 + 1]));
            byte m, n;
            // The caller's key is cut to a byte and then XORed with 0x22, so keys that differ by a
            // multiple of 256 decode alike; for q = 23 (0x17) the chain key is 0x35, which is 53.
            m = (byte) q;
            m ^= 0x22;
            n = (byte) l[0];
            n ^= 0x19;
            l[0] = n;
            for (i = 1; i < j; i++) {
                n = (byte) (n ^ l[i] ^ m);
                l[i] = n;
            }
            return new String(l, "");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    @Override
    public int getItemViewType(int position, HashMap<String, Object> item) {
        // A single view type means every row is built from the same binding class.
        return 0;
    }

    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup parent, int viewType) {
        return ItemMovieOneBinding.class;
    }

    @SuppressLint("")
    @Override
    public void onBindView(ViewBinding binding, HashMap<String, Object> item, int position, int viewType, ArrayList<HashMap<String, Object>> data) {
        ItemMovieOneBinding itemBinding = (ItemMovieOneBinding) binding;
        // String.valueOf turns a missing key into the text "null" instead of throwing.
        itemBinding.text.setText(String.valueOf(item.get(stringDecrypt("", 23))));
        itemBinding.position.setText(String.valueOf(item.get(stringDecrypt("", 23))));
        // The image loads at its original dimensions with centre crop and immediate priority;
        // crossFade wraps the request before into() attaches it to the image view.
        CommonHelpers.crossFade(Glide.with(context)
                .load(String.valueOf(item.get(stringDecrypt("", 23))))
                .centerCrop()
                .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                .priority(Priority.IMMEDIATE))
                .into(itemBinding.image);
    }
}
