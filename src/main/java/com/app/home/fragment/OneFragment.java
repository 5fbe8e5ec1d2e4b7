/*
 * Builds the home screen from data held statically on FirstActivity: the config map gives the
 * header texts and one content string, the banner list of maps becomes a carousel, and homeTools
 * feeds a RecyclerView. onInitView sets the texts and the card listeners, and lazyLoad then builds
 * the carousel and tools list inside one try block. The static helpers take the fragment
 * explicitly and start other screens: search, BrowserActivity or an implicit intent for a tapped
 * item map, and a share chooser. Every map key, action, MIME type and title comes from
 * stringDecrypt at run time.
 */
package com.app.home.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.app.video.BrowserActivity;
import com.app.video.FirstActivity;
import com.app.video.SearchAppActivity;
import com.app.bbrjk.adapter.BannerAdapter;
import com.app.bbrjk.adapter.HomeToolsAdapter;
import com.app.bbrjk.base.BaseAdapter;
import com.app.bbrjk.base.BaseFragment;
import com.app.bbrjk.databinding.FragmentOneBinding;
import com.app.utils.BaseMarker;

import java.util.ArrayList;
import java.util.HashMap;

import model.BannerItem;

public class OneFragment extends BaseFragment< FragmentOneBinding> {
    private BaseMarker requestManager;

    @Override
    @SuppressLint("UnsafeOptInUsageError")
    public void onInitView(Bundle _savedInstanceState, FragmentOneBinding binding, FragmentActivity _activity) {
            // String.valueOf turns a missing config entry into the text "null" rather than
            // throwing, so an absent key shows on screen instead of crashing.
            binding.title.setText(String.valueOf(FirstActivity.config.get(stringDecrypt("", 72))));
            binding.subtitle.setText(String.valueOf(FirstActivity.config.get(stringDecrypt("", 72))));
            binding.text.setText(String.valueOf(FirstActivity.config.get(stringDecrypt("", 72))));
            // Both cards use the same listener class, and the trailing integer is what tells the
            // two instances apart.
            binding.iconCard.setOnClickListener(new ShortcutClickListener(this, 0));
            binding.searchCard.setOnClickListener(new ShortcutClickListener(this, 1));
    }

    @Override
    public void lazyLoad() {
        try {
            ArrayList<BannerItem> bananers = new ArrayList<>();
            for (int i = 0; i < FirstActivity.banner.size(); i++) {
                BannerItem item = new BannerItem();
                item.type = String.valueOf(FirstActivity.banner.get(i).get(stringDecrypt("", 72)));
                item.title = String.valueOf(FirstActivity.banner.get(i).get(stringDecrypt("", 72)));
                item.link = String.valueOf(FirstActivity.banner.get(i).get(stringDecrypt("", 72)));
                item.image = String.valueOf(FirstActivity.banner.get(i).get(stringDecrypt("", 72)));
                bananers.add(item);
                // The adapter is rebuilt and given the growing list on every pass, so the last
                // pass shows all items; with an empty banner list the loop body never runs and no
                // adapter is set.
                binding.banner.setAdapter(new BannerAdapter())
                    .setLifecycleRegistry(getLifecycle())
                    .create(bananers);
            }
            // Called before the tools list and content string change, so the layout shift those
            // changes cause in the root view is animated.
            TransitionManager.beginDelayedTransition(binding.getRoot(), new AutoTransition());

            BaseAdapter<HashMap<String, Object>> adapter = new HomeToolsAdapter(FirstActivity.homeTools);
            adapter.setOnItemClickListener(new androidx.constraintlayout.core.state.CallbackDispatcher(19, this));
            binding.rv.setAdapter(adapter);
            binding.gdtz.setContent(String.valueOf(FirstActivity.config.get(stringDecrypt("", 72))));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public static void openSearch(OneFragment fragment, View view) {
        fragment.startActivity(new Intent(fragment.context, SearchAppActivity.class));
    }

    
    public static void handleBannerItemClick(OneFragment fragment, View view, HashMap m, int pos) {
            // An item whose value matches the decoded constant opens in-app in BrowserActivity
            // with two string extras; any other item goes out through an implicit intent whose
            // data is the item's value parsed as a Uri.
            if(String.valueOf(m.get(stringDecrypt("", 72))).equals(stringDecrypt("", 72))) {
                Intent intent = new Intent(view.getContext(), BrowserActivity.class);
                intent.putExtra(stringDecrypt("", 72), String.valueOf(m.get(stringDecrypt("", 72))));
                intent.putExtra(stringDecrypt("", 72), String.valueOf(m.get(stringDecrypt("", 72))));
                fragment.startActivity(intent);
            } else {
                // startActivity throws ActivityNotFoundException when no installed app handles the
                // action and data, and catching it keeps a tap from crashing the app.
                try {
                    Uri uri = Uri.parse(String.valueOf(m.get(stringDecrypt("", 72))));
                    Intent intent = new Intent();
                    intent.setAction(stringDecrypt("", 72));
                    intent.setData(uri);
                    fragment.startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
    }

    /**
     * Builds an intent from a decoded action, one config value as an extra and a decoded MIME
     * type, then wraps it in a system chooser with a decoded title.
     */
    public static void shareConfig(OneFragment fragment, View view) {
        Intent intent = new Intent();
        intent.setAction(stringDecrypt("", 72));
        intent.putExtra(stringDecrypt("", 72), String.valueOf(FirstActivity.config.get(stringDecrypt("", 72))));
        intent.setType(stringDecrypt("", 72));
        fragment.startActivity(Intent.createChooser(intent, stringDecrypt("", 72)));

    }

    // Decodes an encoded string constant; returns "" on failure.
    public static String stringDecrypt(String encoded, int key) {
        try {
            // Each pair of input characters yields one byte: the first character's position in the
            // lookup string is the high nibble and the second's is the low one, so positions 3 and
            // 10 give 0x3A.
            int length = encoded.length() / 2;
            char[] chars = encoded.toCharArray();
            byte[] bytes = new byte[length];
            for (int index = 0; index < length; index++) {
                int charIndex = index * 2;
                int high = "".indexOf(chars[charIndex]) << 4;
                bytes[index] = (byte) ("".indexOf(chars[charIndex + 1]) | high);
            }
            byte mask = (byte) (key ^ 0x27);
            byte current = (byte) (bytes[0] ^ 0x19);
            bytes[0] = current;
            // Each output byte is the previous output XOR the raw byte XOR the mask, so decoding
            // must run left to right; previous 0x41, raw 0x10 and mask 0x6F give 0x3E.
            for (int index = 1; index < length; index++) {
                current = (byte) (current ^ bytes[index] ^ mask);
                bytes[index] = current;
            }
            return new String(bytes, "");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
