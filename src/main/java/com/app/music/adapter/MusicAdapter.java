/*
 * Binds each song map to an ItemMusicKwBinding row: onBindView fills name and content, loads a
 * cover through Glide, recolors the texts from the theme and wires the more button. That button
 * gets a MoreClickListener built from this adapter, the map and the position. From outside, the
 * private onMoreClicked can be reached only through the static dispatchMoreClick, and it hands the
 * map to the listener set by setOnMoreClickListener. Every map key here comes from stringDecrypt
 * with seed 12.
 */
package com.app.music.adapter;

import android.annotation.SuppressLint;
import android.support.v4.media.CommonHelpers;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.app.video.R;
import com.app.bbrjk.adapter.MoreClickListener;
import com.app.bbrjk.base.BaseAdapter;
import com.app.bbrjk.databinding.ItemMusicKwBinding;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;

import theme.ThemeColors;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

public class MusicAdapter extends BaseAdapter<HashMap<String, Object>> {
    /**
     解密字符串
     */
    public static String stringDecrypt(String data, int seed) {
        try {
            // Two input characters make one byte, so an odd trailing character is dropped.
            int length = data.length() / 2;
            char[] dataChars = data.toCharArray();
            String base = "";
            byte[] result = new byte[length];
            for (int i = 0; i < length; i++) {
                // The first character's index in base gives the high four bits and the second
                // character's index gives the low four.
                result[i] = (byte) ((base.indexOf(dataChars[i * 2]) << 4) | base.indexOf(dataChars[i * 2 + 1]));
            }
            // For the seed 12 used throughout this class, m is 12 ^ 27 = 23.
            byte m = (byte) (seed ^ 27);
            result[0] = (byte) (result[0] ^ 100);
            for (int i = 1; i < length; i++) {
                // Each byte is chained to the byte before it after that byte was already
                // transformed, so the loop must run upward from index 1.
                result[i] = (byte)(result[i] ^ result[i - 1] ^ m);
            }
            return new String(result, "");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
    /**
     * -1 means no row has been selected.
     */
    private int selected = -1;
    private OnMoreClickListener onMoreClickListener;

    public int getSelection() {
        return selected;
    }

    /**
     * Rebinds just the row losing the selection and the row gaining it; an unchanged position does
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

    public void setOnMoreClickListener(OnMoreClickListener onMoreClickListener) {
        this.onMoreClickListener = onMoreClickListener;
    }

    public MusicAdapter(ArrayList<HashMap<String, Object>> array) {
        super(array);
    }

    @Override
    public int getItemViewType(int position, HashMap<String, Object> item) {
        return 0;
    }

    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup parent, int viewType) {
        return ItemMusicKwBinding.class;
    }

    @Override
    @SuppressLint("ResourceAsColor")
    public void onBindView(ViewBinding binding, final HashMap<String, Object> item, final int position, int viewType, ArrayList<HashMap<String, Object>> array) {
        ItemMusicKwBinding localBinding = (ItemMusicKwBinding) binding;
        if (item.containsKey(stringDecrypt("", 12))) {
            localBinding.name.setText(String.valueOf(item.get(stringDecrypt("", 12))));
            localBinding.content.setText(String.valueOf(item.get(stringDecrypt("", 12))));
            // Integer.MIN_VALUE for both sizes is Glide's original-size marker, so the full image
            // is center-cropped, and IMMEDIATE puts this request ahead of others.
            CommonHelpers.crossFade(Glide.with(context).load(String.valueOf(item.get(stringDecrypt("", 12)))).centerCrop().override(Integer.MIN_VALUE, Integer.MIN_VALUE).priority(Priority.IMMEDIATE)).into(localBinding.image);
            // The icon card shows only when this key exists; hiding it otherwise resets recycled
            // rows that had shown it.
            if (item.containsKey(stringDecrypt("", 12))) {
                localBinding.iconCard.setVisibility(View.VISIBLE);
                CommonHelpers.crossFade(Glide.with(context).load(String.valueOf(item.get(stringDecrypt("", 12)))).centerCrop().override(Integer.MIN_VALUE, Integer.MIN_VALUE).priority(Priority.IMMEDIATE)).into(localBinding.image);
            } else {
                localBinding.iconCard.setVisibility(View.GONE);
            }
        } else {
            // A missing value shows as the text null, since String.valueOf prints a null object
            // that way.
            localBinding.name.setText(String.valueOf(item.get(stringDecrypt("", 12))));
            localBinding.content.setText(String.valueOf(item.get(stringDecrypt("", 12))));
            // With the key absent and its value empty, the bundled img_load drawable stands in for
            // a cover.
            if (!item.containsKey(stringDecrypt("", 12)) && TextUtils.isEmpty(Objects.toString(item.get(stringDecrypt("", 12)), ""))) {
                if (!item.containsKey(stringDecrypt("", 12)) && TextUtils.isEmpty(Objects.toString(item.get(stringDecrypt("", 12)), ""))) {
                    CommonHelpers.crossFade(Glide.with(context).load(R.drawable.img_load).centerCrop().override(Integer.MIN_VALUE, Integer.MIN_VALUE).priority(Priority.IMMEDIATE)).into(localBinding.image);
                } else if (String.valueOf(item.get(stringDecrypt("", 12))).contains(stringDecrypt("", 12))) {
                    CommonHelpers.crossFade(Glide.with(context).load(stringDecrypt("", 12) + String.valueOf(item.get(stringDecrypt("", 12))).replace(stringDecrypt("", 12), stringDecrypt("", 12))).centerCrop().override(Integer.MIN_VALUE, Integer.MIN_VALUE).priority(Priority.IMMEDIATE)).into(localBinding.image);
                } else {
                    CommonHelpers.crossFade(Glide.with(context).load(stringDecrypt("", 12) + item.get(stringDecrypt("", 12))).centerCrop().override(Integer.MIN_VALUE, Integer.MIN_VALUE).priority(Priority.IMMEDIATE)).into(localBinding.image);
                }
            } else if (String.valueOf(item.get(stringDecrypt("", 12))).contains(stringDecrypt("", 12))) {
                // A value containing the given substring has that part replaced and then gets a
                // prefix before loading.
                CommonHelpers.crossFade(Glide.with(context).load(stringDecrypt("", 12) + String.valueOf(item.get(stringDecrypt("", 12))).replace(stringDecrypt("", 12), stringDecrypt("", 12))).centerCrop().override(Integer.MIN_VALUE, Integer.MIN_VALUE).priority(Priority.IMMEDIATE)).into(localBinding.image);
            } else {
                // Otherwise the prefix is joined to the value as stored; a missing value is joined
                // as the text null.
                CommonHelpers.crossFade(Glide.with(context).load(stringDecrypt("", 12) + item.get(stringDecrypt("", 12))).centerCrop().override(Integer.MIN_VALUE, Integer.MIN_VALUE).priority(Priority.IMMEDIATE)).into(localBinding.image);
            }
        }
        // Set on every bind so recycled rows follow the current color_text attribute.
        localBinding.name.setTextColor(ThemeColors.resolveColor(context, R.attr.color_text, R.color.white));
        localBinding.content.setTextColor(ThemeColors.resolveColor(context, R.attr.color_text, R.color.white));
        // The trailing 3 travels with the click object; MusicBangListAdapter passes 4 for its own
        // rows.
        if (onMoreClickListener != null) {
            localBinding.more.setOnClickListener(new MoreClickListener(this,item,position,3));
        }
    }
    /**
     点击更多按钮
     @param item 数据
     @param position 下标
     @param view 被点击的View
     */
    private void onMoreClicked(HashMap item, int position, View view) {
        // Only the map reaches the listener; onBindView attaches the click only while
        // onMoreClickListener is set.
        onMoreClickListener.onMoreClick(item);
    }

    /**
     供点击监听器调用
     */
    public static void dispatchMoreClick(MusicAdapter adapter, HashMap item, int position, View view) {
        // Static entry so an outside click object can reach the private onMoreClicked of the given
        // adapter.
        adapter.onMoreClicked(item, position, view);
    }
}
