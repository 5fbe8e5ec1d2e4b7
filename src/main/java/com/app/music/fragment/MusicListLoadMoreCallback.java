/*
 * Appends the next page of results to the fragment's existing list. On success it decodes the
 * JSON, adds the new maps to the list the adapter already holds, notifies only the inserted range,
 * and ends the refresh layout's load-more state as successful. A parse or null failure routes to
 * onFailure, which ends load-more as failed and steps the fragment's page counter back by one.
 * Unlike the refresh callbacks, it does not touch the loading dialog.
 */
package com.app.music.fragment;

import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.app.utils.TaskBase;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.hjq.gson.factory.GsonFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

public final class MusicListLoadMoreCallback extends TaskBase {

    public final MusicListFragment fragment;

    public MusicListLoadMoreCallback(MusicListFragment musicListFragment) {
        super(1);
        this.fragment = musicListFragment;
    }

    @Override
    public final void onSuccess(Object o) {
        String text = (String) o;
        final MusicListFragment fragment = this.fragment;
        try {
            HashMap hashMap = GsonFactory.getSingletonGson().fromJson(text, new TypeToken<HashMap<String, Object>>(){}.getType());
            // This uses the same JSON round trip as the refresh callbacks, so the appended entries
            // are typed maps. A missing key gives a null list, and addAll then throws.
            ArrayList<HashMap<String, Object>> arrayList = GsonFactory.getSingletonGson().fromJson(GsonFactory.getSingletonGson().toJson(hashMap.get(decodeString())), new TypeToken<ArrayList<HashMap<String, Object>>>(){}.getType());
            TransitionManager.beginDelayedTransition(fragment.binding.rv, new AutoTransition());
            MusicListFragment.getListmap(fragment).addAll(arrayList);
            // With no adapter set this throws NullPointerException, which the catch turns into
            // onFailure. By then the list has already grown.
            Objects.requireNonNull(fragment.binding.rv.getAdapter());
            // The start index is the old size. For example, 20 rows plus 10 new ones gives size
            // 30, so items 20 through 29 are reported.
            fragment.binding.rv.getAdapter().notifyItemRangeInserted(MusicListFragment.getListmap(fragment).size() - arrayList.size(), arrayList.size());
            fragment.binding.srl.finishLoadMore(true);
        } catch (JsonSyntaxException | NullPointerException e) {
            e.printStackTrace();
            onFailure(e);
        }
    }

    @Override
    public final void onFailure(Exception e) {
        fragment.binding.srl.finishLoadMore(false);
        // This keeps page from advancing past a page whose rows were not added.
        fragment.page--;
    }

    /**
     * Decodes one fixed key with the same chained XOR as the other callbacks, but with its own key
     * bytes (key 13, seed 4). The literal holds 14 hex digits, so the hard-coded length 7 must
     * change along with it.
     */
    public static String decodeString() {

        try {
            int keyByte = 13;
            int seedByte = 4;
            // 将十六进制字符串转换为字节数组
            char[] chars = "650e1c1208170a".toCharArray();
            byte[] result = new byte[7];
            String hexDigits = "0123456789abcdef";
            for (int i = 0; i < 7; i++) {
                int pos = i * 2;
                result[i] = (byte) (hexDigits.indexOf(chars[pos]) << 4 | hexDigits.indexOf(chars[pos + 1]));
            }

            // 解密过程
            byte prevByte = (byte) (result[0] ^ seedByte);
            result[0] = prevByte;
            for (int i = 1; i < 7; i++) {
                byte nextByte = result[i];
                byte decryptedByte = (byte) (prevByte ^ nextByte ^ keyByte);
                result[i] = decryptedByte;
                prevByte = decryptedByte;
            }

            return new String(result, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // This is returned after any exception.
        return "";
    }
}
