/*
 * Handles the result of a list request. On success it parses the JSON text, stores the list of
 * maps on the fragment, and installs a new MusicBangListAdapter on the fragment's RecyclerView,
 * with one MusicBangListClickListener serving both item and more clicks. Both outcomes dismiss the
 * shared loading dialog. Parse failures are logged and leave the previous list and adapter in
 * place.
 */
package com.app.music.fragment;

import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.app.utils.TaskBase;
import com.app.music.adapter.MusicBangListAdapter;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.hjq.gson.factory.GsonFactory;

import java.util.ArrayList;
import java.util.HashMap;

import utils.CacheUtils;

public final class MusicBangListRefreshCallback extends TaskBase {


    public final MusicListFragment fragment;


    public MusicBangListRefreshCallback(MusicListFragment musicListFragment) {
        super(1);
        this.fragment = musicListFragment;
    }

    @Override
    public final void onSuccess(Object o) {
        String text = (String) o;
        MusicListFragment fragment = this.fragment;
        // The dialog is dismissed before parsing, so it closes even when the body fails to parse.
        CacheUtils.loadingDialog.dismiss();

        try {
            // Gson turns an empty body into null, so the hashMap.get call below then throws the
            // caught NullPointerException.
            HashMap hashMap = GsonFactory.getSingletonGson().fromJson(text, new TypeToken<HashMap<String, Object>>(){}.getType());
            // Gson leaves the nested value as generic maps and lists. Writing it back to JSON and
            // reading it with a typed token yields ArrayList<HashMap<String, Object>>. A missing
            // key serializes as "null" and stores a null list.
            MusicListFragment.setListmap(fragment, GsonFactory.getSingletonGson().fromJson(GsonFactory.getSingletonGson().toJson(hashMap.get(decodeString("17534d5141444e514c"))), new TypeToken<ArrayList<HashMap<String, Object>>>(){}.getType()));

            // The transition starts before setAdapter so that the adapter swap is animated.
            TransitionManager.beginDelayedTransition(fragment.binding.rv, new AutoTransition());

            MusicBangListAdapter adapter = new MusicBangListAdapter(MusicListFragment.getListmap(fragment));
            // The listener gets this callback rather than the fragment, and reaches the fragment
            // through the public field.
            MusicBangListClickListener clickListener = new MusicBangListClickListener(this);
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
     * Lowercase hex in, two digits per byte. An odd trailing digit is ignored, and uppercase
     * digits yield -1 and corrupt the byte. MusicBangListClickListener decodes its keys here
     * too, so keyByte and seedByte must stay paired with those strings.
     */
    public static String decodeString(String str) {

       try {
           int keyByte = 75;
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
           // This is a chained XOR: byte 0 was XORed with seedByte, and each later byte is XORed
           // with the previous decoded byte and keyByte. For input bytes b0 and b1 the output is
           // b0^122, then (b0^122)^b1^75.
           for (int i = 1; i < len; i++) {
               byte nextByte = result[i];
               byte decryptedByte = (byte) (prevByte ^ nextByte ^ keyByte);
               result[i] = decryptedByte;
               prevByte = decryptedByte;
           }

           return new String(result, "UTF-8");
       }catch (Exception e){
           e.printStackTrace();
       }
        // This is reached after any exception, including empty input, where result[0] is out of
        // bounds.
        return "";
    }
}
