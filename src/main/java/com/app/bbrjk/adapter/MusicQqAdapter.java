/*
 * Binds ranked rows of string-keyed maps to the ItemMusicBangListBinding layout, with view type 0
 * for every row, showing two item values and a 1-based rank. Tapping a row's more button starts a
 * network request instead of only calling back. The request URL is built from two decoded parts,
 * the row's rank and the activity's search text. It is sent through CommonHelpers.getRequest, and
 * its result is handled by a MusicDownloadCallback tied to that row's item. A selected index with
 * setSelection tracks one highlighted row.
 */
package com.app.bbrjk.adapter;

import android.annotation.SuppressLint;
import android.support.v4.media.CommonHelpers;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.app.video.MusicDownloadCallback;
import com.app.video.MusicQqActivity;
import com.app.video.MusicQqAdapterListener;
import com.app.video.MusicQqListCallback;
import com.app.video.R;
import com.app.bbrjk.base.BaseAdapter;
import com.app.bbrjk.databinding.ItemMusicBangListBinding;

import java.util.ArrayList;
import java.util.HashMap;

import utils.CacheUtils;

/** @noinspection DataFlowIssue, ALL*/
public class MusicQqAdapter extends BaseAdapter<HashMap<String, Object>> {
    public MusicQqAdapter(final ArrayList<HashMap<String, Object>> _arr) {
        super(_arr);
    }

    @Override
    public int getItemViewType(int position, HashMap<String, Object> item) {
        return 0;
    }

    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup parent, int viewType) {
        return ItemMusicBangListBinding.class;
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public void onBindView(
            ViewBinding _viewBinding,
            HashMap<String, Object> _item,
            int _position,
            int _viewType,
            ArrayList<HashMap<String, Object>> _data) {
        ItemMusicBangListBinding binding = (ItemMusicBangListBinding) _viewBinding;
        binding.name.setText(String.valueOf(_item.get(stringDecrypt("", 83))));
        binding.content.setText(String.valueOf(_item.get(stringDecrypt("", 83))));
        // Shows the 1-based rank, so position 0 displays "1".
        binding.text.setText(String.valueOf(_position + 1));

        // Both text colors come from the colorOnSurface theme attribute, with the text_color
        // resource also passed to the resolver.
        binding.name.setTextColor(
                theme.ThemeColors.resolveColor(
                        context, R.attr.colorOnSurface, R.color.text_color));

        binding.content.setTextColor(
                theme.ThemeColors.resolveColor(
                        context, R.attr.colorOnSurface, R.color.text_color));

        // The handler is attached only when a listener already exists at bind time, so the
        // listener must be set before rows bind.
        if (onMoreClickListener != null) binding.more.setOnClickListener(v -> handleMoreClick(_item, _position, v));
    }

    /**
     * -1 means no row is selected; only setSelection changes this value.
     */
    private int selected = -1;
    private AdapterItemListener onMoreClickListener;

    private void handleMoreClick(HashMap<String, Object> item, int position, View v) {
        // The stored listener must be a MusicQqAdapterListener, because it is cast to reach its
        // helper and, through that, the activity; any other listener type throws
        // ClassCastException on tap.
        MusicQqListCallback helper = ((MusicQqAdapterListener) onMoreClickListener).helper;
        MusicQqActivity activity = helper.activity;
        // The loading indicator is shown before the request is queued, so it is visible while the
        // request is in flight.
        CacheUtils.showLoading(activity.context);
        // The URL places the 1-based rank between the two decoded parts and appends the current
        // search text. For example, tapping position 2 inserts "3". The queued callback receives
        // the helper, the tapped item and the constant 1.
        CommonHelpers.getRequest(
                MusicQqListCallback.decodeXorHex("")
                        + (position + 1)
                        + MusicQqListCallback.decodeXorHex("")
                        + activity.binding.textInputEditText1.getText(),
                null,
                null)
                .enqueue(new MusicDownloadCallback(helper, item, 1));
    }

    public int getSelection() {
        return this.selected;
    }

    /**
     * Does nothing if the value is unchanged. Otherwise it notifies the old position, stores the
     * new one and notifies it, so both rows are rebound.
     */
    @SuppressLint("NotifyDataSetChanged")
    public void setSelection(int selection) {
        if (this.selected != selection) {
            notifyItemChanged(this.selected);
            this.selected = selection;
            notifyItemChanged(this.selected);
        }
    }

    public void setOnMoreClickListener(AdapterItemListener onMoreClickListener) {
        this.onMoreClickListener = onMoreClickListener;
    }

    /** Decodes an obfuscated hex string with the given key. */
    public static String stringDecrypt(String body, int startNum) {
        // Pairs of characters become single bytes, using lookup indexes as the high and low
        // nibbles.
        try {
            int nameLength = body.length();
            char[] name = body.toCharArray();
            int resultLength = nameLength / 2;
            byte[] result = new byte[resultLength];
            for (int i = 0; i < resultLength; i++) {
                int high = "".indexOf(name[2 * i]) << 4;
                result[i] = (byte) ("".indexOf(name[2 * i + 1]) | high);
            }
            // The first byte is XORed with 13, and each later one with xorNum and the previous
            // output byte. With the 83 used in onBindView, xorNum is 83 ^ 32 = 115.
            byte lastByte = (byte) (13 ^ result[0]);
            result[0] = lastByte;
            byte xorNum = (byte) (startNum ^ 32);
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
