/*
 * Handles the load-more reply for the wall. The JSON is parsed, a nested map and an item list are
 * pulled out under keys built by decodeHexXor, and the new items are appended to WallFragment's
 * list. The RecyclerView is then told about just the added range. Every read and write of the
 * fragment's data goes through WallFragment's static setInfo, getData, addItems, getList and
 * getNewItems, in that order. On error the fragment restores its page through restorePage before
 * the loading indicator is closed as failed.
 */
package com.app.home.fragment;

import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.app.bbrjk.databinding.FragmentWallBinding;
import com.app.utils.TaskBase;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

/**
 * Handles the load-more response. It appends the next page to the wall's list and notifies only
 * that range.
 */
public final class WallTwoLoadMoreCallback extends TaskBase {
    public final WallFragment fragment;
    public final FragmentWallBinding binding;

    @Override
    public void onSuccess(Object o) {
        // Must be a String. This cast throws outside the try otherwise.
        String result = (String) o;
        // Finished first so loading stops even if parsing fails.
        binding.srl.finishLoadMore(true);
        // Malformed JSON, missing fields and a missing adapter are caught here. The list is left
        // as far as it got.
        try {
            WallFragment.setInfo(fragment, new Gson().fromJson(result, new TypeToken<HashMap<String, Object>>(){}.getType()));
            // The value is serialized and parsed again so the nested object comes back as a
            // HashMap, not Gson's internal map type. An absent key becomes null through both
            // calls.
            WallFragment.setInfo(fragment, (HashMap) new Gson().fromJson(new Gson().toJson(WallFragment.getData(fragment).get(decodeHexXor("0a3233"))), new TypeToken<HashMap<String, Object>>(){}.getType()));
            // A missing items key hands null to addItems, and the addAll below then throws
            // NullPointerException into the catch.
            WallFragment.addItems(fragment, new Gson().fromJson(new Gson().toJson(WallFragment.getData(fragment).get(decodeHexXor("0f3328253934343032"))), new TypeToken<ArrayList<HashMap<String, Object>>>(){}.getType()));
            // Must run before the notify call, whose start index assumes the page is already in
            // the list.
            WallFragment.getList(fragment).addAll(WallFragment.getNewItems(fragment));
            // Must come before the notify call so the transition records the layout before the
            // rows are inserted.
            TransitionManager.beginDelayedTransition(binding.rv, new AutoTransition());
            // Start is the old size. With 30 items after adding 10, the range is start 20, count
            // 10.
            Objects.requireNonNull(binding.rv.getAdapter()).notifyItemRangeInserted(WallFragment.getList(fragment).size() - WallFragment.getNewItems(fragment).size(), WallFragment.getNewItems(fragment).size());
        } catch (JsonSyntaxException | NullPointerException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError(Exception e) {
        WallFragment.restorePage(fragment);
        binding.srl.finishLoadMore(false);
    }

    // Decodes a hex string whose bytes are chained together with XOR.
    public static String decodeHexXor(String str) {
        try {
        // Empty input fails at bytes[0] and yields "". An odd last character is ignored.
        int len = str.length() / 2;
        char[] hexChars = str.toCharArray();
        byte[] bytes = new byte[len];
        for (int i = 0; i < len; i++) {
            int pos = i * 2;
            // Hex digits must be lowercase; any other character gives -1 from indexOf.
            bytes[i] = (byte) (("0123456789abcdef".indexOf(hexChars[pos]) << 4) | "0123456789abcdef".indexOf(hexChars[pos + 1]));
        }
        
        byte[] decodedXORBytes = new byte[bytes.length];
        int preKey = 'x';
        byte key = 37;
        // The first byte XORs with preKey. Later ones XOR the previous decoded byte, the input and
        // the key.
        byte previousByte = (byte) (bytes[0] ^ preKey);
        decodedXORBytes[0] = previousByte;
        for (int i = 1; i < bytes.length; i++) {
        byte currentByte = bytes[i];
            // For input "3900" the bytes are 0x39 and 0x00: the first becomes 0x39 ^ 0x78 = 0x41,
            // the second 0x41 ^ 0x00 ^ 0x25 = 0x64. Each output feeds the next step, so one wrong
            // input byte corrupts all that follow.
            previousByte = (byte) (previousByte ^ currentByte ^ key);
            decodedXORBytes[i] = previousByte;
        }
        // Invalid UTF-8 sequences come out as replacement characters instead of an exception.
        return new String(decodedXORBytes, "UTF-8");
        } catch (Exception e) {
        e.printStackTrace();
        return "";
        }
        }
    
    public WallTwoLoadMoreCallback(WallFragment fragment, FragmentWallBinding binding) {
        super(1);
        // onSuccess and onError work on these two references; no list or page state is kept here.
        this.fragment = fragment;
        this.binding = binding;
    }
}
