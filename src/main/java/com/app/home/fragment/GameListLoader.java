/*
 * Handles the result of one next-page request for GameFragment. On success it ends the load-more
 * animation and cuts the returned text into entries with CacheUtils.substringBetween, building one
 * map per entry into the fragment's morelistmap. It then appends those maps to listmap and posts a
 * DataUpdateTask to the UI thread. On error it calls restorePage and reports a failed load-more.
 * The decrypt helper turns each hex literal into the marker text and map keys that the parsing
 * uses.
 */
package com.app.home.fragment;

import androidx.fragment.app.FragmentActivity;

import com.app.bbrjk.databinding.FragmentMovieBinding;
import com.app.utils.TaskBase;

import java.util.HashMap;

import utils.CacheUtils;
import com.google.android.material.snackbar.Snackbar;

public final class GameListLoader extends TaskBase {
    public static final int DEFAULT_INDEX = 0;
    public final GameFragment fragment;
    public final FragmentMovieBinding binding;

    public GameListLoader(GameFragment fragment, FragmentMovieBinding binding) {
        super(1);
        this.fragment = fragment;
        this.binding = binding;
    }

    @Override
    public final void onError(Exception exception) {
        GameFragment.restorePage(fragment);
        binding.getRoot().finishLoadMore(false);
    }

    @Override
    public final void onSuccess(Object result) {
        String content = (String) result;
        GameFragment fragment = this.fragment;
        FragmentMovieBinding binding = this.binding;
        // Load-more is marked finished before parsing, so the indicator stops even when parsing
        // then throws and the snackbar path runs.
        binding.getRoot().finishLoadMore(true);
        try {
            // morelistmap is cleared for each response, so it holds only this page's entries.
            // listmap is only appended to here, so it gathers every page.
            GameFragment.getMorelistmap(fragment).clear();
            FragmentActivity context = fragment.context;
            FragmentActivity context2 = fragment.context;
            // The content is first narrowed to the text between two markers. Inside that, the text
            // between a third marker and a closing marker is split on the same third marker, so
            // each part holds one entry.
            for (String part : CacheUtils.substringBetween(CacheUtils.substringBetween(content, decrypt("f727412e325d27164816264f"), decrypt("f5147b27147021005c")), decrypt("2d1045571e0b47455a48065709444b09084101565b0b444b091d4316535c54"), decrypt("f5147a26147021005c")).split(decrypt("2d1045571e0b47455a48065709444b09084101565b0b444b091d4316535c54"))) {
                HashMap<String, Object> map = new HashMap<>();
                String decrypt = decrypt("784c42");

                FragmentActivity context3 = fragment.context;
                map.put(decrypt, CacheUtils.substringBetween(part, decrypt("2d1d4c420f0b47455a480657034c420f014c4202175b40525e490e4a1b49591657"), decrypt("33")));
                String decrypt2 = decrypt("644f56");
                FragmentActivity context5 = fragment.context;
                FragmentActivity context6 = fragment.context;
                // The second value is the text between two markers inside a narrowed section of
                // the part, with one substring replaced before it is stored.
                map.put(decrypt2, CacheUtils.substringBetween(CacheUtils.substringBetween(part, decrypt("2d1c145c0b47455a480657094a5b5e01064a594c554e490454"), decrypt("2d5b0f1442")), decrypt("79525f4b1357"), decrypt("3354")).replace(decrypt("370f445503"), decrypt("37")));
                String decrypt3 = decrypt("7f474440");
                FragmentActivity context7 = fragment.context;
                FragmentActivity context8 = fragment.context;
                // The third value comes from the same narrowed section and starts at the marker
                // where the second value ends.
                map.put(decrypt3, CacheUtils.substringBetween(CacheUtils.substringBetween(part, decrypt("2d1c145c0b47455a480657094a5b5e01064a594c554e490454"), decrypt("2d5b0f1442")), decrypt("3354"), decrypt("2d5b0617")));
                GameFragment.getMorelistmap(fragment).add(map);
            }
            GameFragment.getListmap(fragment).addAll(GameFragment.getMorelistmap(fragment));
            // runOnUiThread makes DataUpdateTask run on the main thread, whichever thread delivers
            // this result.
            fragment.context.runOnUiThread(new DataUpdateTask(5, this, binding));
        } catch (Exception e) {
            e.printStackTrace();
            Snackbar snackbar = Snackbar.make(binding.getRoot(), decrypt("f724731f036c2e1b78223e44331b5e0f095d111459"), 0);
            snackbar.setAction(decrypt("f60e4703037c"), new PlayerControlListener(0));
            snackbar.show();
        }
    }

    // Decodes a hex string with a rolling XOR.
    public static String decrypt(String encryptedData) {
        try {
            // Each pair of hex characters gives one byte, and an odd trailing character is dropped
            // by the integer division. An uppercase or non-hex character gets −1 from indexOf and
            // corrupts that byte instead of failing.
            int length = encryptedData.length() / 2;
            char[] chars = encryptedData.toCharArray();
            byte[] bytes = new byte[length];
            String alphabet = "0123456789abcdef";
            for (int i = 0; i < length; i++) {
                int highIndex = alphabet.indexOf(chars[2 * i]);
                int lowIndex = alphabet.indexOf(chars[2 * i + 1]);
                bytes[i] = (byte) ((highIndex << 4) | lowIndex);
            }
            // Each output byte is the previous output byte XOR the current input byte XOR 0x48,
            // and the first byte is XORed with 0x11 only. Example: input bytes 0x21, 0x05 give
            // 0x30, then 0x30^0x05^0x48 = 0x7D.
            byte keyByte = (byte) (bytes[0] ^ 0x11);
            bytes[0] = keyByte;
            for (int i = 1; i < length; i++) {
                keyByte = (byte) (keyByte ^ bytes[i] ^ 0x48);
                bytes[i] = keyByte;
            }
            return new String(bytes, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
