/*
 * Handles the result of a background request for the wall screen. On success it ends the
 * pull-to-refresh and parses the JSON response with Gson into a map and a list stored on the
 * fragment, then rebuilds the RecyclerView as a three-column grid. On error it only ends the
 * refresh as failed. The map keys it reads are built at run time by decodeHexXor.
 */
package com.app.home.fragment;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.app.bbrjk.adapter.WallOneAdapter;
import com.app.bbrjk.base.BaseAdapter;
import com.app.bbrjk.databinding.FragmentWallBinding;
import com.app.utils.TaskBase;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;

public final class WallOneRefreshCallback extends TaskBase {
    public final WallFragment fragment;
    public final FragmentWallBinding binding;

    @Override
    public void onSuccess(Object o) {
        String result = (String) o;
        // The refresh ends as successful before parsing, so the indicator stops even if parsing
        // later fails.
        binding.srl.finishRefresh(true);
        try {
            WallFragment.setInfo(fragment, new Gson().fromJson(result, new TypeToken<HashMap<String, Object>>(){}.getType()));
            // Passing the nested value through toJson and then fromJson turns Gson's generic
            // object into a HashMap of the requested type.
            WallFragment.setInfo(fragment, (HashMap) new Gson().fromJson(new Gson().toJson(WallFragment.getData(fragment).get(decodeHexXor("596e6f"))), new TypeToken<HashMap<String, Object>>(){}.getType()));
            WallFragment.setItems(fragment, new Gson().fromJson(new Gson().toJson(WallFragment.getData(fragment).get(decodeHexXor("5d6a6e7f64737b74"))), new TypeToken<ArrayList<HashMap<String, Object>>>(){}.getType()));
            // This starts before the layout manager and adapter are swapped, so the change that
            // follows is animated.
            TransitionManager.beginDelayedTransition(binding.rv, new AutoTransition());
            BaseAdapter<HashMap<String, Object>> adapter = new WallOneAdapter(WallFragment.getList(fragment));
            adapter.setOnItemClickListener(new androidx.constraintlayout.core.state.StaticCallbackDispatcher(13));
            binding.rv.setLayoutManager(new GridLayoutManager(fragment.context, 3));
            binding.rv.setAdapter(adapter);
        } catch (JsonSyntaxException | NullPointerException e) {
            // If the body is malformed or a value is missing, the error is only logged and the
            // adapter set earlier stays in place.
            e.printStackTrace();
        }
    }

    @Override
    public void onError(Exception e) {
        // The refresh ends as failed, and this method leaves the fragment's stored data and the
        // list untouched.
        binding.srl.finishRefresh(false);
    }

    // Decodes a hex string whose bytes are chained together with XOR.
    public static String decodeHexXor(String str) {
        try {
        // Each pair of lowercase hex digits makes one byte; for example, "4f" gives 4*16+15 = 79.
        // A trailing odd digit is ignored, and an uppercase digit is not found by indexOf, so it
        // yields -1 and corrupts the byte.
        int len = str.length() / 2;
        char[] hexChars = str.toCharArray();
        byte[] bytes = new byte[len];
        for (int i = 0; i < len; i++) {
            int pos = i * 2;
            bytes[i] = (byte) (("0123456789abcdef".indexOf(hexChars[pos]) << 4) | "0123456789abcdef".indexOf(hexChars[pos + 1]));
        }
        
        byte[] decodedXORBytes = new byte[bytes.length];
        int preKey = '+';
        byte key = 121;
        // An empty input leaves bytes empty, so this index throws, and the catch returns an empty
        // string.
        byte previousByte = (byte) (bytes[0] ^ preKey);
        decodedXORBytes[0] = previousByte;
        for (int i = 1; i < bytes.length; i++) {
        byte currentByte = bytes[i];
            // Each output byte is the previous output byte XOR the current input byte XOR key, so
            // one wrong input byte shifts every byte after it.
            previousByte = (byte) (previousByte ^ currentByte ^ key);
            decodedXORBytes[i] = previousByte;
        }
        return new String(decodedXORBytes, "UTF-8");
        } catch (Exception e) {
        e.printStackTrace();
        return "";
        }
        }
    
    public WallOneRefreshCallback(WallFragment fragment, FragmentWallBinding binding) {
        super(1);
        this.fragment = fragment;
        this.binding = binding;
    }
}
