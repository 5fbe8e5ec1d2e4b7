/*
 * Shows banner items as pages of a banner view and opens an item when its card is tapped. bindData
 * fills each page's image and title and attaches a ViewClickDispatcher built with 14 and the item.
 * onItemClick hands a tapped item to openBannerItem, which either starts BrowserActivity with the
 * item's title and link as extras or fires an implicit intent whose data is the link. The type
 * check, extra keys and action in openBannerItem are produced at run time by stringDecrypt with
 * key 5.
 */
package com.app.bbrjk.adapter;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.app.video.BrowserActivity;
import com.app.video.R;
import com.app.video.ViewClickDispatcher;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.google.android.material.card.MaterialCardView;
import com.zhpan.bannerview.BaseBannerAdapter;
import com.zhpan.bannerview.BaseViewHolder;

import model.BannerItem;

public class BannerAdapter extends BaseBannerAdapter<BannerItem> {

    private static void openBannerItem(BannerItem item, View view) {
        // String.valueOf makes a null type compare as the text "null" instead of throwing.
        if (String.valueOf(item.type).equals(stringDecrypt("", 5))) {
            Intent intent = new Intent(view.getContext(), BrowserActivity.class);
            intent.putExtra(stringDecrypt("", 5), String.valueOf(item.title));
            intent.putExtra(stringDecrypt("", 5), String.valueOf(item.link));
            view.getContext().startActivity(intent);
        } else {
            // Only this branch is guarded; if starting the intent fails, for example when no
            // activity matches it, the trace is printed and the tap does nothing.
            try {
                Intent intent = new Intent();
                intent.setAction(stringDecrypt("", 5));
                intent.setData(Uri.parse(item.link));
                view.getContext().startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Each pair of characters becomes one byte, then an XOR chain undoes the encoding; any
     * exception is printed and an empty string is returned.
     */
    public static String stringDecrypt(String str, int key) {
        try {
            // An odd length drops the last character; fewer than two characters leaves no bytes,
            // so bytes[0] throws into the catch.
            int length = str.length() / 2;
            String alphabet = "";
            char[] chars = str.toCharArray();
            byte[] bytes = new byte[length];
            // Each pair of characters encodes one byte (high nibble first)
            for (int n = 0; n < length; n++) {
                int pos = n * 2;
                bytes[n] = (byte) (alphabet.indexOf(chars[pos + 1]) | (alphabet.indexOf(chars[pos]) << 4));
            }
            byte b = (byte) 3;
            // With key 5 the mask is 5 ^ 3 = 6.
            byte mask = (byte) (key ^ b);
            bytes[0] = (byte) (bytes[0] ^ 0x61);
            // Chained XOR: every byte depends on the already decoded previous one
            for (int n = 1; n < length; n++) {
                // Must run in ascending order, because bytes[n - 1] has to be decoded already.
                bytes[n] = (byte) (bytes[n] ^ bytes[n - 1] ^ mask);
            }
            return new String(bytes, "");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Static, so it can be called without an adapter instance.
     */
    public static void onItemClick(BannerItem item, View view) {
        openBannerItem(item, view);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_banner;
    }

    @Override
    public void bindData(BaseViewHolder<BannerItem> holder, final BannerItem data, int position, int pageSize) {
        MaterialCardView llItemImagesCustomize = holder.findViewById(R.id.llItemImagesCustomize);
        AppCompatImageView image = holder.findViewById(R.id.image);
        AppCompatTextView title = holder.findViewById(R.id.title);
        // Integer.MIN_VALUE is Glide's original-size marker, so the image is loaded at its full
        // size.
        Glide.with(image).load(data.image)
                .override(Integer.MIN_VALUE, Integer.MIN_VALUE)
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(image);
        title.setText(data.title);
        // A new listener is set on each bind, so a reused page always refers to its current item.
        llItemImagesCustomize.setOnClickListener(new ViewClickDispatcher(14, data));
    }
}
