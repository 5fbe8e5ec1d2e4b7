package com.app.bbrjk.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.collection.ArrayMap;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.app.video.BrowserActivity;
import com.app.video.R;
import com.app.video.ViewClickDispatcher;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.RequestManagerRetriever;
import com.google.android.material.card.MaterialCardView;
import com.zhpan.bannerview.BaseBannerAdapter;
import com.zhpan.bannerview.BaseViewHolder;

import model.BannerItem;
import parser.ParseTaskHelper;
import playlist.PlaylistItemHandler;
import util.Checks;
import util.StringUtil;

public class BannerAdapter extends BaseBannerAdapter<BannerItem> {

    private static void openBannerItem(BannerItem item, View view) {
        if (String.valueOf(item.type).equals(stringDecrypt("", 5))) {
            Intent intent = new Intent(view.getContext(), BrowserActivity.class);
            intent.putExtra(stringDecrypt("", 5), String.valueOf(item.title));
            intent.putExtra(stringDecrypt("", 5), String.valueOf(item.link));
            view.getContext().startActivity(intent);
        } else {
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

    public static String stringDecrypt(String str, int key) {
        try {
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
            byte mask = (byte) (key ^ b);
            bytes[0] = (byte) (bytes[0] ^ 0x61);
            // Chained XOR: every byte depends on the already decoded previous one
            for (int n = 1; n < length; n++) {
                bytes[n] = (byte) (bytes[n] ^ bytes[n - 1] ^ mask);
            }
            return new String(bytes, "");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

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
        Context context = image.getContext();
        Checks.notNull(context, "");
        RequestManagerRetriever retriever = Glide.get(context).requestManagerRetriever;
        char[] chars = StringUtil.CHARS;
        RequestManager requestManager;
        // Picks the request manager of the fragment or activity hosting the image view
        if (Looper.myLooper() != Looper.getMainLooper()) {
            requestManager = retriever.get(image.getContext().getApplicationContext());
        } else {
            Checks.notNull(image.getContext(), "");
            Activity activity = RequestManagerRetriever.findActivity(image.getContext());
            if (activity == null) {
                requestManager = retriever.get(image.getContext().getApplicationContext());
            } else if (activity instanceof FragmentActivity) {
                FragmentActivity fragmentActivity = (FragmentActivity) activity;
                ArrayMap viewToFragment = retriever.tempViewToSupportFragment;
                viewToFragment.clear();
                RequestManagerRetriever.findAllSupportFragmentsWithViews(
                        fragmentActivity.getSupportFragmentManager().getFragments(), viewToFragment);
                View content = fragmentActivity.findViewById(android.R.id.content);
                Fragment fragment = null;
                for (View current = image; !current.equals(content); current = (View) current.getParent()) {
                    fragment = (Fragment) viewToFragment.get(current);
                    if (fragment != null || !(current.getParent() instanceof View)) {
                        break;
                    }
                }
                viewToFragment.clear();
                requestManager = fragment != null ? retriever.get(fragment) : retriever.get(fragmentActivity);
            } else {
                requestManager = retriever.get(image.getContext().getApplicationContext());
            }
        }
        requestManager.load(data.image)
                .override(Integer.MIN_VALUE, Integer.MIN_VALUE)
                .ᛱᛱᛱᛳᛳ(PlaylistItemHandler.create(new ParseTaskHelper(false)))
                .into(image);
        title.setText(data.title);
        llItemImagesCustomize.setOnClickListener(new ViewClickDispatcher(14, data));
    }
}
