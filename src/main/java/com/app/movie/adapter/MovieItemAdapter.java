/*
 * Binds single movie cards. Each map supplies the caption, an optional badge and an image address,
 * which Glide loads center-cropped at the image's original size with immediate priority. The badge
 * comes from two ordered lookups: the first non-empty one wins, the second gets a suffix appended,
 * and the badge is hidden when both are empty.
 */
package com.app.movie.adapter;

import android.annotation.SuppressLint;
import android.support.v4.media.CommonHelpers;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.app.bbrjk.base.BaseAdapter;
import com.app.bbrjk.databinding.ItemMovieOneBinding;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

public class MovieItemAdapter extends BaseAdapter<HashMap<String, Object>> {

    public MovieItemAdapter(ArrayList<HashMap<String, Object>> list) {
        super(list);
    }

    @Override
    public int getItemViewType(int position, HashMap<String, Object> data) {
        return 0;
    }

    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup parent, int viewType) {
        return ItemMovieOneBinding.class;
    }

    @SuppressLint({""})
    @Override
    public void onBindView(ViewBinding mbind, HashMap<String, Object> data, int position, int viewType, ArrayList<HashMap<String, Object>> list) {


        ItemMovieOneBinding bind = (ItemMovieOneBinding) mbind;

        // A missing caption value shows as the text null.
        bind.text.setText(String.valueOf(data.get(stringDecrypt("", 89))));

        // Objects.toString with a default of "" makes a missing value count as empty, so it falls
        // through to the next check.
        if (!TextUtils.isEmpty(Objects.toString(data.get(stringDecrypt("", 89)), ""))) {
            bind.position.setVisibility(View.VISIBLE);
            bind.position.setText(String.valueOf(data.get(stringDecrypt("", 89))));
        } else if (!TextUtils.isEmpty(Objects.toString(data.get(stringDecrypt("", 89)), ""))) {
            bind.position.setVisibility(View.VISIBLE);
            // Shown only when the first lookup was empty, with a suffix appended to the value.
            bind.position.setText(data.get(stringDecrypt("", 89)) + stringDecrypt("", 89));
        } else {
            // Hiding the badge explicitly keeps a reused card from showing the badge of the row it
            // held before.
            bind.position.setVisibility(View.GONE);
        }


        // Passing Integer.MIN_VALUE for both sizes is Glide's original-size marker, so the image
        // is not scaled down to the view before centerCrop.
        CommonHelpers.crossFade(Glide.with(context).load(String.valueOf(data.get(stringDecrypt("", 89)))).centerCrop().override(Integer.MIN_VALUE, Integer.MIN_VALUE).priority(Priority.IMMEDIATE)).into(bind.image);

    }

    public static String stringDecrypt(String str, int key) {
        try {
            int len = str.length();
            char[] chars = str.toCharArray();
            byte[] data = new byte[len / 2];
            for (int i = 0; i < data.length; i++) {
                data[i] = (byte) ("".indexOf(chars[2 * i]) << 4);
                data[i] |= (byte) "".indexOf(chars[2 * i + 1]);
            }
            // For the key 89 used in this class, k = 89 ^ 42 = 115, and the first byte is XORed
            // with 52.
            byte k = (byte) (key ^ 42);
            byte m = (byte) (data[0] ^ 52);
            data[0] = m;
            for (int i = 1; i < data.length; i++) {
                m = (byte) (m ^ data[i] ^ k);
                data[i] = m;
            }
            return new String(data, "");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
