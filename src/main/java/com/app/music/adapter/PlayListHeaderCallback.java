/*
 * Handles the result of a background request for the playlist header. The JSON response string is
 * parsed into a map, a list is pulled from it, and the first entry's nested list becomes the rows
 * of a MusicPlayListTwoAdapter shown in the header's RecyclerView. Clicks on those rows go through
 * ActionDispatcher type 0, which reads this object's adapter field to reach the activity, so that
 * adapter's context must be the MusicActivity.
 */
package com.app.music.adapter;

import com.app.bbrjk.databinding.ItemMusicHeaderBinding;
import com.app.utils.TaskBase;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.hjq.gson.factory.GsonFactory;

import java.util.ArrayList;
import java.util.HashMap;

public final class PlayListHeaderCallback extends TaskBase {
    public final MusicPlayListAdapter adapter;
    public final ItemMusicHeaderBinding binding;

    public PlayListHeaderCallback(MusicPlayListAdapter adapter, ItemMusicHeaderBinding binding) {
        super(1);
        this.adapter = adapter;
        this.binding = binding;
    }

    @Override
    public final void onError(Exception exception) {
    }

    @Override
    public final void onSuccess(Object obj) {
        String response = (String) obj;
        try {
            HashMap decode = (HashMap) GsonFactory.getSingletonGson().fromJson(response, new TypeToken<HashMap<String, Object>>() {}.getType());
            // The nested value is written back out with toJson and parsed again with a TypeToken
            // so it becomes an ArrayList of string-keyed HashMaps.
            ArrayList list = GsonFactory.getSingletonGson().fromJson(GsonFactory.getSingletonGson().toJson(decode.get(stringDecrypt(""))), new TypeToken<ArrayList<HashMap<String, Object>>>() {}.getType());
            // Only the first outer element is used; a missing key gives a null list and a
            // NullPointerException that is caught, while an empty list throws
            // IndexOutOfBoundsException, which the catch does not cover.
            ArrayList sonList = GsonFactory.getSingletonGson().fromJson(GsonFactory.getSingletonGson().toJson(((HashMap) list.get(0)).get(stringDecrypt(""))), new TypeToken<ArrayList<HashMap<String, Object>>>() {}.getType());
            MusicPlayListTwoAdapter plTwoAdapter = new MusicPlayListTwoAdapter(sonList);
            plTwoAdapter.setOnItemClickListener(new ActionDispatcher(0, this));
            // Up to 99 off-screen row views stay bound before going to the recycled pool.
            binding.rv.setItemViewCacheSize(99);
            binding.rv.setAdapter(plTwoAdapter);
        } catch (JsonSyntaxException | NullPointerException e) {
            e.printStackTrace();
        }
    }

    // Decodes a hex-encoded string that was obfuscated with a rolling XOR key.
    public static String stringDecrypt(String str) {
        String alphaTable = "";
        try {
            int len = str.length() / 2;
            char[] chars = str.toCharArray();
            byte[] bytes = new byte[len];
            int high;
            int low;
            for (int i = 0; i < len; i++) {
                high = alphaTable.indexOf(chars[i * 2]) << 4;
                low = alphaTable.indexOf(chars[i * 2 + 1]);
                bytes[i] = (byte) (high | low);
            }
            // c1 is fixed at 7 rather than taken from a caller key; the byte chaining otherwise
            // matches the adapters' helpers.
            byte c1 = (byte) 7, c2;
            bytes[0] = c2 = (byte) (49 ^ bytes[0]);
            for (int i = 1; i < len; i++) {
                bytes[i] = c2 = (byte) (bytes[i] ^ c2 ^ c1);
            }
            return new String(bytes, alphaTable);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }
}
