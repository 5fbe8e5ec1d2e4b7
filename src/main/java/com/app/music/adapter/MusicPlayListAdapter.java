/*
 * Shows a play list whose first row is a header and whose other rows are song lists.
 * getItemViewType returns the position, and onCreateView maps type 0 to the header binding and
 * every other type to the song-list binding, so only position 0 becomes a header. Binding the
 * header sends an HTTP request whose response goes to PlayListHeaderCallback, while song rows are
 * filled straight from their map.
 */
package com.app.music.adapter;

import android.support.v4.media.CommonHelpers;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;

import androidx.viewbinding.ViewBinding;

import com.app.video.ViewClickDispatcher;
import com.app.bbrjk.base.BaseAdapter;
import com.app.bbrjk.databinding.ItemMusicHeaderBinding;
import com.app.bbrjk.databinding.ItemMusicSonglistBinding;
import com.app.music.activity.MusicActivity;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;

import util.PlayCountFormatter;
import http.HttpRequest;

import java.util.ArrayList;
import java.util.HashMap;

public class MusicPlayListAdapter extends BaseAdapter<HashMap<String, Object>> {
    /**
     解密字符串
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
            // Seed 5 gives m = 5 ^ 113 = 116, and the first byte alone is XORed with 95.
            byte m = (byte) (seed ^ 113);
            result[0] = (byte) (result[0] ^ 95);
            for (int i = 1; i < length; i++) {
                result[i] = (byte)(result[i] ^ result[i - 1] ^ m);
            }
            return new String(result, "");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
    public MusicPlayListAdapter(ArrayList<HashMap<String, Object>> array) {
        super(array);
    }

    @Override
    public int getItemViewType(int position, HashMap<String, Object> item) {
        // Each position gets its own type: position 3 yields type 3, which onCreateView turns into
        // a song-list row.
        return position;
    }

    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup parent, int viewType) {
        if (viewType == 0) {
            return ItemMusicHeaderBinding.class;
        } else {
            return ItemMusicSonglistBinding.class;
        }
    }

    @Override
    public void onBindView(ViewBinding binding, final HashMap<String, Object> item, final int position, int viewType, ArrayList<HashMap<String, Object>> array) {
        if (viewType == 0) {
            ItemMusicHeaderBinding localBinding = (ItemMusicHeaderBinding) binding;
            // The button's click object gets the code 20 and this adapter; dispatchNewGoClick is
            // the static path into onNewGoClicked.
            localBinding.newGo.setOnClickListener(new ViewClickDispatcher(20,this));
            // A new request goes out every time the header row is bound.
            HttpRequest request = new HttpRequest();
            request.url = stringDecrypt("", 5);
            // The header value is the platform's default WebView user agent for this context.
            request.addHeader(stringDecrypt("", 5), WebSettings.getDefaultUserAgent(context));
            request.build().enqueue(new PlayListHeaderCallback(this,localBinding));
        } else {
            ItemMusicSonglistBinding localBinding = (ItemMusicSonglistBinding) binding;
            localBinding.name.setText(String.valueOf(item.get(stringDecrypt("", 5))));
            // A missing value becomes "null" and, like any other non-numeric text, makes
            // Integer.parseInt throw NumberFormatException.
            localBinding.listencnt.setText(PlayCountFormatter.formatPlayCount(Integer.parseInt(String.valueOf(item.get(stringDecrypt("", 5))))));
            // Integer.MIN_VALUE sizes ask Glide for the original image size before
            // center-cropping.
            CommonHelpers.crossFade(Glide.with(context).load(String.valueOf(item.get(stringDecrypt("", 5)))).centerCrop().override(Integer.MIN_VALUE, Integer.MIN_VALUE).priority(Priority.IMMEDIATE)).into(localBinding.image);
        }
    }

    /**
     newGo 点击处
     @param view 被点击的View
     */
    private void onNewGoClicked(View view) {
        ((MusicActivity) context).getBinding().viewPager.setCurrentItem(2);
    }

    /**
     供点击监听器调用
     */
    public static void dispatchNewGoClick(MusicPlayListAdapter adapter, View view) {
        // onNewGoClicked casts context to MusicActivity and moves its viewPager to page index 2.
        adapter.onNewGoClicked(view);
    }
}
