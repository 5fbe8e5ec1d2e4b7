/*
 * Loads one playlist into a list. lazyLoad shows the loading indicator and calls getPlayList with
 * a decoded id. getPlayList builds an HttpRequest from a decoded base address plus that id and
 * enqueues it with a callback that holds this fragment.
 */
package com.app.music.fragment;

import android.os.Bundle;
import android.webkit.WebSettings;

import androidx.fragment.app.FragmentActivity;

import com.app.bbrjk.base.BaseFragment;
import com.app.bbrjk.databinding.FragmentMusicTwoBinding;

import http.HttpRequest;
import utils.CacheUtils;

public class MusicTwoFragment extends BaseFragment<FragmentMusicTwoBinding> {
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
            // Same chained-XOR decoding as the other fragments, but with its own seed and
            // first-byte constants, so encoded strings cannot be shared between classes.
            byte seed = (byte) (key ^ 0x23);
            byte tmp = (byte) (nibbles[0] ^ 0x7b);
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

    public void getPlayList(String id) {
        HttpRequest request=new HttpRequest();
        request.url=stringDecrypt("", 0xf)+id;
        // Sends the device's default WebView user agent as the value of a header whose name is
        // decoded.
        request.addHeader(stringDecrypt("", 0xf), WebSettings.getDefaultUserAgent(context));
        request.build().enqueue(new MusicTwoFragmentCallback(this));
    }

    @Override
    public void onInitView(Bundle savedInstanceState, FragmentMusicTwoBinding binding, FragmentActivity context) {
        // Keeps up to 9999 off-screen rows cached, so rows scrolled away are kept rather than
        // rebound.
        binding.rv.setItemViewCacheSize(9999);
    }

    @Override
    public void lazyLoad() {
        CacheUtils.showLoading(context);
        getPlayList(stringDecrypt("", 0xf));
    }
}
