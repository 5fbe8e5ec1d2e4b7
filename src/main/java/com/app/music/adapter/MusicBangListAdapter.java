/*
 * Binds ranked entries to ItemMusicBangListBinding rows, showing name and content from each map
 * and a rank taken from the row position. The more button gets a MoreClickListener with this
 * adapter, the map, the position and the code 4. The static dispatchMoreClick leads into
 * onMoreClicked, which opens a CacheUtils popup. That popup needs the listener from
 * setOnMoreClickListener to be a MusicBangListClickListener, whose callback's fragment supplies
 * the context and the root view. Map keys come from stringDecrypt with seed 34.
 */
package com.app.music.adapter;

import android.annotation.SuppressLint;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.app.video.R;
import com.app.bbrjk.adapter.MoreClickListener;
import com.app.bbrjk.base.BaseAdapter;
import com.app.bbrjk.databinding.ItemMusicBangListBinding;
import com.app.music.activity.MusicActivity;
import com.app.music.fragment.MusicBangListClickListener;
import com.app.music.fragment.MusicBangListRefreshCallback;
import com.app.music.fragment.MusicListFragment;

import theme.ThemeColors;
import utils.CacheUtils;

import java.util.ArrayList;
import java.util.HashMap;

public class MusicBangListAdapter extends BaseAdapter<HashMap<String, Object>> {
    /**
     * 解密字符串
     */
    public static String stringDecrypt(String data, int seed) {
        try {
            int length = data.length() / 2;
            char[] dataChars = data.toCharArray();
            String base = "";
            byte[] result = new byte[length];
            for (int i = 0; i < length; i++) {
                result[i] = (byte) ((base.indexOf(dataChars[i * 2]) << 4) | base.indexOf(dataChars[i * 2 + 1]));
            }
            // For seed 34, m is 34 ^ 61 = 31; only the first byte is XORed with 86 instead of
            // being chained.
            byte m = (byte) (seed ^ 61);
            result[0] = (byte) (result[0] ^ 86);
            for (int i = 1; i < length; i++) {
                // Chained on the already transformed previous byte, so the order of the loop
                // matters.
                result[i] = (byte)(result[i] ^ result[i - 1] ^ m);
            }
            return new String(result, "");
        } catch (Exception e) {
            // Any exception is printed and an empty result is returned rather than thrown.
            e.printStackTrace();
            return "";
        }
    }
    private int selected = -1;
    private BangListMoreClickListener onMoreClickListener;

    public int getSelection() {
        return selected;
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setSelection(int position) {
        // Only the old and the new selected rows rebind; the same position is skipped.
        if (selected != position) {
            notifyItemChanged(selected);
            selected = position;
            notifyItemChanged(selected);
        }
    }

    public void setOnMoreClickListener(BangListMoreClickListener onMoreClickListener) {
        this.onMoreClickListener = onMoreClickListener;
    }

    public MusicBangListAdapter(ArrayList<HashMap<String, Object>> array) {
        super(array);
    }

    @Override
    public int getItemViewType(int position, HashMap<String, Object> item) {
        return 0;
    }

    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup parent, int viewType) {
        return ItemMusicBangListBinding.class;
    }

    @Override
    @SuppressLint("ResourceAsColor")
    public void onBindView(ViewBinding binding, final HashMap<String, Object> item, final int position, int viewType, ArrayList<HashMap<String, Object>> array) {
        ItemMusicBangListBinding localBinding = (ItemMusicBangListBinding) binding;
        // Both branches read name and content from the map; a missing value shows as the text
        // null.
        if (item.containsKey(stringDecrypt("", 34))) {
            localBinding.name.setText(String.valueOf(item.get(stringDecrypt("", 34))));
            localBinding.content.setText(String.valueOf(item.get(stringDecrypt("", 34))));
        } else {
            localBinding.name.setText(String.valueOf(item.get(stringDecrypt("", 34))));
            localBinding.content.setText(String.valueOf(item.get(stringDecrypt("", 34))));
        }
        // Ranks start at one: position 0 shows "1" and position 9 shows "10".
        localBinding.text.setText(String.valueOf(position + 1));
        // Reapplied on each bind so recycled rows follow the current color_text.
        localBinding.name.setTextColor(ThemeColors.resolveColor(context, R.attr.color_text, R.color.white));
        localBinding.content.setTextColor(ThemeColors.resolveColor(context, R.attr.color_text, R.color.white));
        // onMoreClicked dereferences the listener, so no click object is attached without one.
        if (onMoreClickListener != null) {
            localBinding.more.setOnClickListener(new MoreClickListener(this,item,position,4));
        }
    }

    /**
     * 点击更多按钮
     *
     * @param item     数据
     * @param position 下标
     * @param view     被点击的View
     */
    private void onMoreClicked(HashMap item, int position, View view) {
        // The cast throws ClassCastException if a different BangListMoreClickListener was set.
        MusicListFragment fragment = ((MusicBangListClickListener) onMoreClickListener).callback.fragment;
        // Uses the fragment's context, the map value under a key from
        // MusicBangListRefreshCallback.decodeString, and the root view of the fragment's activity,
        // which must be a MusicActivity.
        CacheUtils.showPopup(fragment.context, String.valueOf(item.get(MusicBangListRefreshCallback.decodeString("1346"))), ((MusicActivity) fragment.requireActivity()).getBinding().getRoot());
    }

    /**
     * 供点击监听器调用
     */
    public static void dispatchMoreClick(MusicBangListAdapter adapter, HashMap item, int position, View view) {
        // Static entry for the click object into the private onMoreClicked.
        adapter.onMoreClicked(item, position, view);
    }
}
