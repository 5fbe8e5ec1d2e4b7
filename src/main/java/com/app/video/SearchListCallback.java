/*
 * Handles the search response. It hides the loading dialog, parses the JSON body into a map stored
 * on the activity, and pulls one field of that map out as a list of row maps. The list is then
 * shown in the RecyclerView with a slide-in animation. Row taps go to an AppItemClickHandler,
 * which reaches the activity back through this object's owner. The static decodeString turns the
 * hex literals used here and in AppItemClickHandler back into text.
 */
package com.app.video;

import android.view.Gravity;

import androidx.transition.Slide;
import androidx.transition.TransitionManager;

import com.app.bbrjk.adapter.AppListAdapter;
import com.app.bbrjk.base.BaseAdapter;
import com.app.bbrjk.databinding.ActivitySearchAppBinding;
import com.app.utils.TaskBase;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;

import utils.CacheUtils;

public final class SearchListCallback extends TaskBase {

    /**
     * The request callback that sent this search; it gives access to the activity and to the index
     * passed on to click handling.
     */
    public final SearchRequestCallback owner;

    public SearchListCallback(SearchRequestCallback owner) {
        super(1);
        this.owner = owner;
    }

    @Override
    public final void onSuccess(Object response_str) {
        final String str = (String) response_str;
        CacheUtils.loadingDialog.dismiss();
        SearchAppActivity.setMap(owner.activity, new Gson().fromJson(str, new TypeToken<HashMap<String, Object>>() {
        }.getType()));
        // Serializing the field back to JSON and parsing it again lets Gson apply the ArrayList of
        // HashMap type to a value that the first parse left as a generic Object.
        SearchAppActivity.setListmap(owner.activity, new Gson().fromJson(new Gson().toJson(SearchAppActivity.getMap(owner.activity).get(decodeString("72323e27"))), new TypeToken<ArrayList<HashMap<String, Object>>>() {
        }.getType()));
        // Started before setAdapter so that the adapter swap below is the change that gets
        // animated.
        TransitionManager.beginDelayedTransition(((ActivitySearchAppBinding) owner.activity.binding).rv, new Slide(Gravity.BOTTOM).setDuration(400));
        final BaseAdapter<HashMap<String, Object>> adapter = new AppListAdapter(SearchAppActivity.getListmap(owner.activity));
        adapter.setOnItemClickListener(new AppItemClickHandler(owner.index, this));
        ((ActivitySearchAppBinding) owner.activity.binding).rv.setAdapter(adapter);
    }

    @Override
    public final void onFailure(Exception error) {
        CacheUtils.loadingDialog.dismiss();
    }

    /**
     * Hex pairs become bytes. The first byte is XORed with a fixed constant, and each later byte
     * is XORed with the previous decoded byte and the key, so every output byte depends on all
     * earlier ones. An odd trailing character is dropped by the integer division. Empty input
     * throws at decodedBytes[0], and the catch turns that into "".
     */
    public static String decodeString(final String encodedString) {
        try {
            final int length = encodedString.length() / 2;
            final char[] encodedChars = encodedString.toCharArray();
            final byte[] decodedBytes = new byte[length];
            for (int i = 0; i < length; i++) {
                decodedBytes[i] = (byte) (("0123456789abcdef".indexOf(encodedChars[i * 2]) << 4) | "0123456789abcdef".indexOf(encodedChars[(i * 2) + 1]));
            }

            final byte key = (byte) 47;
            byte result = decodedBytes[0];
            result ^= (byte) 0x1b;
            decodedBytes[0] = result;

            for (int i = 1; i < length; i++) {
                result ^= decodedBytes[i];
                result ^= key;
                decodedBytes[i] = result;
            }

            return new String(decodedBytes, StandardCharsets.UTF_8);
        } catch (final Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
