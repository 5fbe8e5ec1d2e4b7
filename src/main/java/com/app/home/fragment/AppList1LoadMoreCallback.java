/*
 * Receives the JSON of the next page of an AppList1Fragment list. It reaches the list's view
 * binding and the fragment through the data and host of the PlayOrNextPageCallback it was built
 * with. onSuccess parses the page, appends it to the fragment's listmap, tells the adapter about
 * the inserted range, and ends the load-more state as succeeded or failed. onError calls
 * AppList1Fragment.restorePage, then posts a LoadMoreFailedTask to the UI thread. decodeHexXor
 * supplies the key under which the response holds its list.
 */
package com.app.home.fragment;

import android.view.Gravity;

import androidx.transition.Slide;
import androidx.transition.TransitionManager;

import com.app.bbrjk.databinding.FragmentAppListBinding;
import com.app.utils.TaskBase;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

/**
 * Handles the result of a load-more request: the parsed page is appended to the fragment's list
 * and only the new range is redrawn.
 */
public final class AppList1LoadMoreCallback extends TaskBase {

    /**
     * data must be a FragmentAppListBinding and host an AppList1Fragment, because both callbacks
     * cast them without checking.
     */
    public final PlayOrNextPageCallback state;

    public AppList1LoadMoreCallback(PlayOrNextPageCallback state) {
        super(1);
        this.state = state;
    }

    @Override
    public final void onError(Exception e) {
        FragmentAppListBinding binding = (FragmentAppListBinding) state.data;
        AppList1Fragment appListFragment = (AppList1Fragment) state.host;
        // restorePage runs on the callback's own thread, before the UI change is posted.
        AppList1Fragment.restorePage(appListFragment);
        // The error view change is posted to the UI thread because this callback may run on a
        // worker thread.
        appListFragment.context.runOnUiThread(new LoadMoreFailedTask(binding, 1));
    }

    // Decodes a hex string whose bytes are chained together with XOR
    public static String decodeHexXor() {
        // Input and keys are fixed, so every call returns the same text. onSuccess uses that text
        // as the map key of the page's list.
        try {
            char[] hexChars = "02656978".toCharArray();

            // Two hex characters make one byte, so an odd trailing character is ignored.
            byte[] encodedBytes = new byte[hexChars.length / 2];
            for (int i = 0; i < encodedBytes.length; i++) {
                // Only lowercase hex digits are recognised. Any other character makes indexOf
                // return -1, which corrupts the byte instead of throwing.
                int high = "0123456789abcdef".indexOf(hexChars[i * 2]) << 4;
                int low = "0123456789abcdef".indexOf(hexChars[i * 2 + 1]);
                encodedBytes[i] = (byte) (high | low);
            }

            // key1 is applied to the first byte alone. key2 is applied to every later byte along
            // with the previous decoded byte.
            int key1 = 0x76;
            int key2 = 0x74;

            byte[] decodedBytes = new byte[encodedBytes.length];
            // Eight hex characters give four bytes here, so index 0 always exists.
            decodedBytes[0] = (byte) (encodedBytes[0] ^ key1);
            // Each byte is XORed with the previous decoded byte, so bytes must be decoded in order
            // from the first.
            for (int i = 1; i < decodedBytes.length; i++) {
                decodedBytes[i] = (byte) (decodedBytes[i - 1] ^ encodedBytes[i] ^ key2);
            }

            return new String(decodedBytes, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Returns an empty string when decoding throws.
        return "";
    }

    @Override
    public final void onSuccess(Object o) {
        String text = (String) o;
        FragmentAppListBinding binding = (FragmentAppListBinding) state.data;
        AppList1Fragment appListFragment = (AppList1Fragment) state.host;
        try {
            // Text that is not valid JSON throws JsonSyntaxException, which the catch below
            // reports as a failed load-more.
            appListFragment.map1 = new Gson().fromJson(text,new TypeToken<HashMap<String, Object>>(){}.getType());
            // The value is serialized and parsed again because Gson leaves nested values untyped
            // inside a HashMap<String, Object>.
            appListFragment.listmap1 = new Gson().fromJson(new Gson().toJson(appListFragment.map1.get(decodeHexXor())), new TypeToken<ArrayList<HashMap<String, Object>>>(){}.getType());
            // The transition starts before the list changes, so the rows added below slide in from
            // the bottom over 400 ms.
            TransitionManager.beginDelayedTransition(binding.rv,new Slide(Gravity.BOTTOM).setDuration(400));
            // If the response has no entry under the key, Gson serializes null as "null" and
            // parses it back to null. addAll then throws NullPointerException, which ends in
            // finishLoadMore(false).
            appListFragment.listmap.addAll(appListFragment.listmap1);
            // Only the appended range is reported as inserted. For example, 20 old items plus 10
            // new ones gives start 20 and count 10.
            Objects.requireNonNull(binding.rv.getAdapter()).notifyItemRangeInserted(appListFragment.listmap.size()-appListFragment.listmap1.size(),appListFragment.listmap1.size());
            // Load-more is marked successful only once the page is in; the catch marks it failed.
            binding.srl.finishLoadMore(true);
        }catch (JsonSyntaxException | NullPointerException e){
            e.printStackTrace();
            // Only JSON syntax errors and null values are caught here, and any other exception
            // propagates out of onSuccess.
            binding.srl.finishLoadMore(false);
        }

    }
}
