/*
 * Loads a list found one level deeper in the response: the top-level JSON map holds an object
 * under one key, and that object holds the list under another. The list is stored on the fragment
 * and shown through a new MusicAdapter, whose item and more clicks both go to one
 * MusicListItemClickListener. Both outcomes dismiss the loading dialog. Parse errors are logged
 * and leave the old list in place.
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

public final class MusicListNestedRefreshCallback extends TaskBase {

    public final MusicListFragment fragment;

    public MusicListNestedRefreshCallback(MusicListFragment musicListFragment) {
        super(1);
        this.fragment = musicListFragment;
    }

    @Override
    public final void onSuccess(Object o) {
        String text = (String) o;
        MusicListFragment fragment = this.fragment;
        // The dialog is dismissed first so it closes even if parsing throws.
        CacheUtils.loadingDialog.dismiss();




        try {
            HashMap hashMap = GsonFactory.getSingletonGson().fromJson(text, new TypeToken<HashMap<String, Object>>(){}.getType());
            // Each level is re-serialized and parsed with a typed token, because Gson leaves
            // nested values as untyped maps and lists. A missing outer key makes hashMap2 null,
            // and the next get throws the caught NullPointerException.
            HashMap hashMap2 = GsonFactory.getSingletonGson().fromJson(GsonFactory.getSingletonGson().toJson(hashMap.get(decodeString("61435353"))), new TypeToken<HashMap<String, Object>>(){}.getType());
            MusicListFragment.setListmap(fragment, GsonFactory.getSingletonGson().fromJson(GsonFactory.getSingletonGson().toJson(hashMap2.get(decodeString("685e405c4c49435c41"))), new TypeToken<ArrayList<HashMap<String, Object>>>(){}.getType()));
            TransitionManager.beginDelayedTransition(fragment.binding.rv, new AutoTransition());

            MusicAdapter adapter = new MusicAdapter(MusicListFragment.getListmap(fragment));
            // The listener reads the list through this callback's fragment field at click time, so
            // it uses whatever list the fragment holds then.
            MusicListItemClickListener clickListener = new MusicListItemClickListener(this);
            adapter.setOnItemClickListener(clickListener);
            adapter.setOnMoreClickListener(clickListener);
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
     * Also decodes the keys used by MusicListItemClickListener, so changing keyByte or seedByte
     * breaks that class too. Input is read as lowercase hex pairs. Empty input fails on result[0]
     * and returns "".
     */
    public static String decodeString(String str) {

        try {
            int keyByte = 70;
            int seedByte = 5;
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
            // Each output byte depends on the one before. With seed 5 and key 70, input bytes b0
            // and b1 become b0^5 and then (b0^5)^b1^70.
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
        return "";
    }
}
