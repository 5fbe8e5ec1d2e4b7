/*
 * Renders the category buttons for MovieSearchActivity and tracks one highlighted position. Each
 * row is a card whose text comes from its map. Its background switches between two theme colors
 * depending on whether its position equals selected. setSelection repaints only the previous and
 * new rows, and onBindView reads selected to pick the color.
 */
package com.app.movie.adapter;

import android.annotation.SuppressLint;
import android.view.Gravity;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.app.video.R;
import com.app.bbrjk.base.BaseAdapter;
import com.app.bbrjk.databinding.ItemMovieButtonBinding;
import theme.ThemeColors;
import utils.CacheUtils;

import java.util.ArrayList;
import java.util.HashMap;

public class MovieButtonAdapter extends BaseAdapter<HashMap<String, Object>> {
    /**
     * -1 means no row is highlighted, since no bound position can equal it.
     */
    private int selected = -1;


    public MovieButtonAdapter(ArrayList<HashMap<String, Object>> list) {
        super(list);
    }


    @Override
    public int getItemViewType(int position, HashMap<String, Object> data) {
        return 0;
    }

    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup parent, int viewType) {
        return ItemMovieButtonBinding.class;
    }

    /**
     * Rebinds only two rows: the old selection loses its highlight and the new one gains it. For
     * example, moving from 2 to 5 rebinds rows 2 and 5. Choosing the current position again does
     * nothing.
     */
    @SuppressLint("NotifyDataSetChanged")
    public void setSelection(int position) {
        if (selected != position) {
            notifyItemChanged(selected);
            selected = position;
            notifyItemChanged(selected);
        }
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public void onBindView(ViewBinding mbind, HashMap<String, Object> data, int position, int viewType, ArrayList<HashMap<String, Object>> list) {

        ItemMovieButtonBinding bind = (ItemMovieButtonBinding) mbind;

        // String.valueOf turns a missing value into the text null instead of failing.
        bind.text.setText(String.valueOf(data.get(stringDecrypt("", 59))));
        bind.text.setGravity(Gravity.CENTER);
        CacheUtils.setMargins(context, bind.getRoot(), 16, 16, 16, 16);

        // Both branches set a color, so a reused card never keeps the highlight from the row it
        // showed before.
        if (selected == position) {
            bind.getRoot().setCardBackgroundColor(ThemeColors.resolveColor((context), R.attr.colmk, R.color.colm));
        } else {
            bind.getRoot().setCardBackgroundColor(ThemeColors.resolveColor((context), android.R.attr.colorBackground, R.color.card_bg));
        }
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
            // For the key 59 used in this class, k = 59 ^ 98 = 89; the rest works like the
            // same-named helper in the other classes, with 57 for the first byte.
            byte k = (byte) (key ^ 98);
            byte m = (byte) (data[0] ^ 57);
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
