/*
 * Fetches the recommended tag list when the fragment is first lazily loaded. It keeps two lists,
 * fragments and strings, which the request callback reaches through the static getters.
 * getRcmTagList does all the work in order: it shows the loading indicator, builds the request
 * from a decoded address and header name, and enqueues it.
 */
package com.app.music.fragment;

import android.os.Bundle;
import android.webkit.WebSettings;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.app.bbrjk.base.BaseFragment;
import com.app.bbrjk.databinding.FragmentPlaylistAllBinding;

import java.util.ArrayList;

import http.HttpRequest;
import utils.CacheUtils;

public class PlayListAllFragment extends BaseFragment<FragmentPlaylistAllBinding> {
    /**
     * Returned by reference from getFragments, so changes made through the getter land in this
     * list directly.
     */
    private ArrayList<Fragment> fragments=new ArrayList<>();
    private ArrayList<String> strings=new ArrayList<>();

    // Decodes a hex-encoded, XOR-chained string.
    public static String stringDecrypt(String encoded, int key) {
        try {
            int nibbleSize = encoded.length() / 2;
            char[] chars = encoded.toCharArray();
            byte[] nibbles = new byte[nibbleSize];
            for (int i = 0; i < nibbleSize; i++) {
                nibbles[i] = (byte) ((byte) (
                    "".indexOf(chars[2 * i]) << 4)
                    | (byte) "".indexOf(chars[2 * i + 1]));
            }
            // The seed and first-byte constants belong to this class, so a string encoded for
            // another class decodes to different bytes here.
            byte seed = (byte) (key ^ 0x25);
            byte tmp = (byte) (nibbles[0] ^ 0x40);
            nibbles[0] = tmp;
            for (int i = 1; i < nibbleSize; i++) {
                tmp = (byte) ((byte) (tmp ^ nibbles[i]) ^ seed);
                nibbles[i] = tmp;
            }
            return new String(nibbles, "");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    // Accessors used by the request callback.
    public static ArrayList getFragments(PlayListAllFragment fragment) {
        // Raw ArrayList return types let the caller add elements without casts.
        return fragment.fragments;
    }

    public static ArrayList getStrings(PlayListAllFragment fragment) {
        return fragment.strings;
    }

    public void getRcmTagList() {
        CacheUtils.showLoading(context);
        HttpRequest request=new HttpRequest();
        request.url=stringDecrypt("", 0);
        // requireContext throws if the fragment is not attached when the request is built.
        request.addHeader(stringDecrypt("", 0), WebSettings.getDefaultUserAgent(requireContext()));
        request.build().enqueue(new PlayListAllCallback(this));
    }

    @Override
    public void onInitView(Bundle savedInstanceState, FragmentPlaylistAllBinding binding, FragmentActivity context) {

    }

    @Override
    public void lazyLoad() {
        getRcmTagList();
    }
}
