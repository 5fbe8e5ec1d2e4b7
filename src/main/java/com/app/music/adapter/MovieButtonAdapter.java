/*
 * Recycler adapter that shows a list of map entries as text cards and highlights at most one
 * selected position. BaseAdapter inflates the binding class returned by onCreateView and hands
 * each item to onBindView. onBindView sets the label from a map key, applies margins, and picks
 * the card color by comparing the position with the stored selection. setSelection updates that
 * selection and notifies only the old and new rows, so just those two rebind.
 */
package com.app.music.adapter;

import android.annotation.SuppressLint;
import android.view.Gravity;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.app.video.R;
import com.app.bbrjk.base.BaseAdapter;
import com.app.bbrjk.databinding.ItemMovieButtonFlBinding;

import java.util.ArrayList;
import java.util.HashMap;

import theme.ThemeColors;
import utils.CacheUtils;

public class MovieButtonAdapter extends BaseAdapter<HashMap<String, Object>> {

    // Decodes a hex-encoded string whose bytes are XOR-chained with a key derived from i.
    public static String stringDecrypt(final String encryptedString, final int i) {
        try {
            final int length = encryptedString.length() / 2;
            final char[] charArray = encryptedString.toCharArray();
            final byte[] allocate = new byte[length];
            for (int i2 = 0; i2 < length; ++i2) {
                allocate[i2] = (byte) ("".indexOf(charArray[i2 * 2]) << 4 | "".indexOf(charArray[i2 * 2 + 1]));
            }
            // The chaining key comes from the caller's i XOR 5, so the same input decodes
            // differently for different i.
            byte b = (byte) (i ^ 0x5);
            allocate[0] = (byte) (allocate[0] ^ 0x6D);
            for (int j = 1; j < length; ++j) {
                allocate[j] = (byte) (b ^ allocate[j] ^ allocate[j - 1]);
            }
            return new String(allocate, "");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * -1 means no item is selected yet.
     */
    private int selected = -1;

    public MovieButtonAdapter(ArrayList<HashMap<String, Object>> list) {
        super(list);
    }

    @Override
    public int getItemViewType(int position, HashMap<String, Object> entity) {
        // Every row uses one layout, so a single view type is reported.
        return 0;
    }

    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup parent, int viewType) {
        return ItemMovieButtonFlBinding.class;
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setSelection(int index) {
        // Selecting the current index again does nothing, avoiding redundant rebinds.
        if (selected != index) {
            // The old row is notified before the field changes so it rebinds unhighlighted; the
            // new row is notified after it.
            notifyItemChanged(selected);
            selected = index;
            notifyItemChanged(selected);
        }
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public void onBindView(ViewBinding binding, HashMap<String, Object> entity, int position, int viewType, ArrayList<HashMap<String, Object>> list) {
        ItemMovieButtonFlBinding button = (ItemMovieButtonFlBinding) binding;
        button.text.setText(String.valueOf(entity.get(stringDecrypt("", 0))));
        button.text.setGravity(Gravity.CENTER);
        CacheUtils.setMargins(context, button.getRoot(), 0, 22, 0, 22);
        // The selected row gets the primary-container theme color, and every other row the
        // background color, so a rebind always resets a recycled card.
        if (selected == position) {
            button.getRoot().setCardBackgroundColor(ThemeColors.resolveColor(context, R.attr.colorPrimaryContainer, R.color.button_selected));
        } else {
            button.getRoot().setCardBackgroundColor(ThemeColors.resolveColor(context, android.R.attr.colorBackground, R.color.card_bg));
        }
    }
}
