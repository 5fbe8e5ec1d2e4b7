/*
 * Appends the next page of the wall when a load-more request returns. onSuccess parses the reply
 * with Gson and hands the whole map to WallFragment.setInfo. It then replaces that with a nested
 * map read under a key from decodeHexXor, and passes the item list under a second decoded key to
 * addItems. Those items are appended to the fragment's list and announced to the RecyclerView as
 * one inserted range. onError leaves recovery to WallFragment.restorePage and reports a failed
 * load. All list and page state lives in WallFragment; this class only holds the fragment and its
 * binding.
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
 * Handles the load-more response. The next page is appended and only the added range is notified.
 */
public final class WallOneLoadMoreCallback extends TaskBase {
    public final WallFragment fragment;
    public final FragmentWallBinding binding;

    @Override
    public void onSuccess(Object o) {
        // The cast is outside the try, so a non-String result throws to the caller.
        String result = (String) o;
        // Ended before parsing so a bad body still stops the loading indicator.
        binding.srl.finishLoadMore(true);
        // Only JSON syntax errors and null values, including a missing adapter, are caught.
        try {
            WallFragment.setInfo(fragment, new Gson().fromJson(result, new TypeToken<HashMap<String, Object>>(){}.getType()));
            // Parsing into HashMap<String, Object> leaves nested objects as Gson's own map type,
            // so the value is written back to JSON and parsed again to get a HashMap. A missing
            // key gives null, which toJson writes as null and fromJson turns back into null.
            WallFragment.setInfo(fragment, (HashMap) new Gson().fromJson(new Gson().toJson(WallFragment.getData(fragment).get(decodeHexXor("537e7f"))), new TypeToken<HashMap<String, Object>>(){}.getType()));
            // If the list key is absent, addItems receives null, so the addAll below throws
            // NullPointerException and nothing is appended.
            WallFragment.addItems(fragment, new Gson().fromJson(new Gson().toJson(WallFragment.getData(fragment).get(decodeHexXor("577a7e6f74636b64"))), new TypeToken<ArrayList<HashMap<String, Object>>>(){}.getType()));
            // Has to precede the notify call, which counts the new page as already appended.
            WallFragment.getList(fragment).addAll(WallFragment.getNewItems(fragment));
            // Started before the notify call so the layout change is captured and animated.
            TransitionManager.beginDelayedTransition(binding.rv, new AutoTransition());
            // Start equals the previous size. For example, 25 items after adding 5 gives start 20,
            // count 5.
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
        // Empty input throws at bytes[0] and returns "". A trailing odd character is skipped.
        int len = str.length() / 2;
        char[] hexChars = str.toCharArray();
        byte[] bytes = new byte[len];
        for (int i = 0; i < len; i++) {
            int pos = i * 2;
            // Only lowercase hex digits are matched; indexOf returns -1 for any other character.
            bytes[i] = (byte) (("0123456789abcdef".indexOf(hexChars[pos]) << 4) | "0123456789abcdef".indexOf(hexChars[pos + 1]));
        }
        
        byte[] decodedXORBytes = new byte[bytes.length];
        int preKey = '!';
        byte key = 105;
        // Decoding chains: each byte is the prior decoded byte XOR input XOR key, seeded by
        // preKey.
        byte previousByte = (byte) (bytes[0] ^ preKey);
        decodedXORBytes[0] = previousByte;
        // Input "6000" gives bytes 0x60 and 0x00: the first decodes to 0x60 ^ 0x21 = 0x41, the
        // second to 0x41 ^ 0x00 ^ 0x69 = 0x28. Since each step uses the previous output, changing
        // one input byte changes every byte after it.
        for (int i = 1; i < bytes.length; i++) {
        byte currentByte = bytes[i];
            previousByte = (byte) (previousByte ^ currentByte ^ key);
            decodedXORBytes[i] = previousByte;
        }
        // Malformed UTF-8 is replaced with replacement characters, not thrown.
        return new String(decodedXORBytes, "UTF-8");
        } catch (Exception e) {
        e.printStackTrace();
        return "";
        }
        }
    
    public WallOneLoadMoreCallback(WallFragment fragment, FragmentWallBinding binding) {
        super(1);
        // Stored for both callbacks; onSuccess and onError reach the fragment's state only through
        // WallFragment's static accessors.
        this.fragment = fragment;
        this.binding = binding;
    }
}
