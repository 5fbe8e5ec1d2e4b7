/*
 * Binds each row of a hot-movies list. It sets the title based on a category field in the row's
 * map, then builds a request URL from the chosen category segment and another map value. The
 * request is sent asynchronously with the device's default WebView user agent, and the response
 * goes to MovieHotLoadCallback along with this adapter and the row binding. getItemViewType
 * returns the position itself, so each row gets its own view type.
 */
package com.app.movie.adapter;

import android.annotation.SuppressLint;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;

import androidx.viewbinding.ViewBinding;

import com.app.bbrjk.base.BaseAdapter;
import com.app.bbrjk.databinding.ItemMovieHotBinding;
import com.app.home.fragment.PlayerControlListener;
import http.HttpRequest;

import java.util.ArrayList;
import java.util.HashMap;

public class MovieHotAdapter extends BaseAdapter<HashMap<String, Object>> {


    public MovieHotAdapter(ArrayList<HashMap<String, Object>> list) {
        super(list);
    }


    @Override
    public int getItemViewType(int position, HashMap<String, Object> data) {
        return position;
    }

    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup parent, int viewType) {
        return ItemMovieHotBinding.class;
    }

    @SuppressLint({"RestrictedApi", ""})
    @Override
    public void onBindView(ViewBinding mbind, HashMap<String, Object> data, int position, int viewType, ArrayList<HashMap<String, Object>> list) {


        ItemMovieHotBinding bind = (ItemMovieHotBinding) mbind;
        // Lets the nested list keep up to 99 off-screen item views before recycling them.
        bind.rv.setItemViewCacheSize(99);
        bind.newGo.setOnClickListener(new PlayerControlListener(1));


        // stl is the URL segment for the row's category. If neither branch matches, the default
        // stays and the title is not set in this call.
        String stl = stringDecrypt("", 47);
        if (String.valueOf(data.get(stringDecrypt("", 47))).equals(stringDecrypt("", 47))) {
            stl = stringDecrypt("", 47);

            // Joins two map values into the title; a missing one shows as null.
            bind.title.setText("" + data.get(stringDecrypt("", 47)) + data.get((stringDecrypt("", 47))));
        } else if (String.valueOf(data.get(stringDecrypt("", 47))).equals(stringDecrypt("", 47))) {

            stl = stringDecrypt("", 47);
            bind.title.setText(String.valueOf(data.get((stringDecrypt("", 47)))));
        }


        // A new request is built and sent on every bind, so rebinding a row fetches its data
        // again.
        HttpRequest orignRequest = new HttpRequest();
        orignRequest.url = stringDecrypt("", 47) + stl + stringDecrypt("", 47) +
                data.get(stringDecrypt("", 47)) + stringDecrypt("", 47);
        // Sends the same user agent string that the device's WebView uses.
        orignRequest.addHeader(stringDecrypt("", 47), WebSettings.getDefaultUserAgent(context));

        orignRequest.build().enqueue(new MovieHotLoadCallback(this, bind));


    }


    public static void dispatchGoClick(View view) {
        onGoClick(view);
    }

    private static void onGoClick(View view) {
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
            // For the key 47 used throughout this class, k = 47 ^ 3 = 44, and the first byte is
            // XORed with 63.
            byte k = (byte) (key ^ 3);
            byte m = (byte) (data[0] ^ 63);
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
