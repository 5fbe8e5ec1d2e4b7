/*
 * Handles a list response whose list sits directly under one top-level key. On success it stores
 * the parsed list on the fragment and shows it through a new MusicAdapter, with
 * SearchSongClickListener handling item and more clicks. On failure it only dismisses the loading
 * dialog. The success path dismisses the dialog before parsing, and parse errors are logged
 * without changing the list or adapter.
 */
package com.app.music.fragment;

import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.app.utils.TaskBase;
import com.app.music.adapter.MusicAdapter;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.hjq.gson.factory.GsonFactory;

import java.util.ArrayList;
import java.util.HashMap;

import utils.CacheUtils;

public final class MusicListRefreshCallback extends TaskBase {

    public final MusicListFragment fragment;

    public MusicListRefreshCallback(MusicListFragment musicListFragment) {
        super(1);
        this.fragment = musicListFragment;
    }

    @Override
    public final void onSuccess(Object o) {
        String text = (String) o;
        MusicListFragment fragment = this.fragment;
        CacheUtils.loadingDialog.dismiss();

        try {
            HashMap hashMap = GsonFactory.getSingletonGson().fromJson(text, new TypeToken<HashMap<String, Object>>(){}.getType());
            // The list value is written back to JSON and read with a typed token to get
            // ArrayList<HashMap<String, Object>>. An absent key stores null.
            MusicListFragment.setListmap(fragment, GsonFactory.getSingletonGson().fromJson(GsonFactory.getSingletonGson().toJson(hashMap.get(decodeString("1b5a48465c435e"))), new TypeToken<ArrayList<HashMap<String, Object>>>(){}.getType()));
            TransitionManager.beginDelayedTransition(fragment.binding.rv, new AutoTransition());

            MusicAdapter adapter = new MusicAdapter(MusicListFragment.getListmap(fragment));
            // Two separate listener instances are created, and both wrap this callback.
            adapter.setOnItemClickListener(new SearchSongClickListener(this));
            adapter.setOnMoreClickListener(new SearchSongClickListener(this));
            fragment.binding.rv.setAdapter(adapter);
        } catch (JsonSyntaxException | NullPointerException e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onFailure(Exception e) {
        CacheUtils.loadingDialog.dismiss();
    }

    /**
     * Uses the same hex-and-chained-XOR scheme as the other callbacks, but with this class's own
     * keyByte 89 and seedByte 122, so strings encoded for another class decode differently here.
     */
    public static String decodeString(String str) {

        try {
            int keyByte = 89;
            int seedByte = 122;
            // 将十六进制字符串转换为字节数组
            int len = str.length() / 2;
            byte[] result = new byte[len];
            char[] chars = str.toCharArray();
            String hexDigits = "0123456789abcdef";
            for (int i = 0; i < len; i++) {
                int pos = i * 2;
                result[i] = (byte) (hexDigits.indexOf(chars[pos]) << 4 | hexDigits.indexOf(chars[pos + 1]));
            }

            // 解密过程
            byte prevByte = (byte) (result[0] ^ seedByte);
            result[0] = prevByte;
            // Output byte i is input byte i XORed with output byte i-1 and 89, so one wrong digit
            // also changes every later byte.
            for (int i = 1; i < len; i++) {
                byte nextByte = result[i];
                byte decryptedByte = (byte) (prevByte ^ nextByte ^ keyByte);
                result[i] = decryptedByte;
                prevByte = decryptedByte;
            }

            return new String(result, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // This is reached after any exception, including an empty string.
        return "";
    }
}
