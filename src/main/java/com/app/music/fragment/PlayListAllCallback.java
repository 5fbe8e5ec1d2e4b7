/*
 * Builds the tabbed playlist screen of PlayListAllFragment from one JSON reply. It reads the list
 * nested under the second entry of the top-level list. For each entry it creates a
 * PlayListFragment carrying one string argument and adds a second value to the fragment's string
 * list. It hosts the fragments in a ViewPager2 and shows the entries in a vertical RecyclerView of
 * buttons whose first item starts selected. Clicks go through ActionDispatcher, which also
 * receives the button adapter. The loading dialog is dismissed on both success and error.
 */
package com.app.music.fragment;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.app.bbrjk.adapter.ViewPager2Adapter;
import com.app.utils.TaskBase;
import com.app.music.adapter.MovieButtonAdapter;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.hjq.gson.factory.GsonFactory;

import java.util.ArrayList;
import java.util.HashMap;

import utils.CacheUtils;

public final class PlayListAllCallback extends TaskBase {

    public final PlayListAllFragment fragment;

    public PlayListAllCallback(final PlayListAllFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    /**
     * Uses the same pair-of-hex-digits and chained-XOR scheme as the other callbacks, with its own
     * two constants. It returns an empty string on any failure, including empty input.
     */
    public static String decodeHex(String hexEncoded) {
        try {
            int len = hexEncoded.length() / 2;
            char[] chars = hexEncoded.toCharArray();
            byte[] b = new byte[len];

            for (int i = 0; i < len; i++) {
                b[i] = (byte) ("0123456789abcdef".indexOf(chars[i * 2]) << 4
                        | "0123456789abcdef".indexOf(chars[i * 2 + 1]));
            }

            b[0] = (byte) (b[0] ^ 0x44);
            byte key = (byte) 0x15;
            for (int i = 1; i < b.length; i++) {
                b[i] = (byte) (b[i] ^ b[i - 1] ^ key);
            }

            return new String(b, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    @Override
    public final void onSuccess(Object obj) {
        String json = (String) obj;
        CacheUtils.loadingDialog.dismiss();

        try {
            HashMap<String, Object> response = GsonFactory.getSingletonGson().fromJson(json,
                    new TypeToken<HashMap<String, Object>>() {
                    }.getType());
            // The same key is read at both levels: first from the top-level object, then from one
            // element of the list found there.
            ArrayList<HashMap<String, Object>> listRel = GsonFactory.getSingletonGson().fromJson(
                    GsonFactory.getSingletonGson().toJson(response.get(decodeHex("20100000"))),
                    new TypeToken<ArrayList<HashMap<String, Object>>>() {
                    }.getType());
            // Index 1 selects the second element. If the list has fewer than two entries, an
            // IndexOutOfBoundsException is thrown, which neither catch block handles.
            ArrayList<HashMap<String, Object>> listres = GsonFactory.getSingletonGson().fromJson(
                    GsonFactory.getSingletonGson().toJson(listRel.get(0x01).get(decodeHex("20100000"))),
                    new TypeToken<ArrayList<HashMap<String, Object>>>() {
                    }.getType());

            for (int i = 0; i < listres.size(); i++) {
                Bundle bundle = new Bundle();
                // String.valueOf turns a missing value into the text "null" instead of throwing.
                bundle.putString(decodeHex("2d18"), String.valueOf(listres.get(i).get(decodeHex("2d18"))));
                final Fragment fragmentItem = new PlayListFragment();
                fragmentItem.setArguments(bundle);
                // The fragment and its string are appended in the same iteration, so index i
                // refers to the same entry in both lists.
                PlayListAllFragment.getFragments(fragment).add(fragmentItem);
                PlayListAllFragment.getStrings(fragment).add(String.valueOf(listres.get(i).get(decodeHex("2a1a191d"))));
            }

            ViewPager2Adapter viewPager2Adapter = new ViewPager2Adapter(fragment.requireActivity(),
                    PlayListAllFragment.getFragments(fragment));
            // Up to three pages on each side of the current one are kept alive.
            fragment.binding.viewPager.setOffscreenPageLimit(3);
            fragment.binding.viewPager.setAdapter(viewPager2Adapter);
            // Swiping is disabled, so the page changes only from code, such as the button-list
            // clicks.
            fragment.binding.viewPager.setUserInputEnabled(false);

            MovieButtonAdapter movieButtonAdapter = new MovieButtonAdapter(listres);
            movieButtonAdapter.setOnItemClickListener(new ActionDispatcher(1, this, movieButtonAdapter));
            // Selecting 0 matches the pager's initial page 0.
            movieButtonAdapter.setSelection(0x00);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(fragment.context);
            TransitionManager.beginDelayedTransition(fragment.binding.flRv, new AutoTransition());
            fragment.binding.flRv.setLayoutManager(linearLayoutManager);
            fragment.binding.flRv.setAdapter(movieButtonAdapter);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onError(Exception e) {
        // On error the pager and button list stay unset; only the dialog is closed.
        CacheUtils.loadingDialog.dismiss();

    }
}
