/*
 * Loads a paged list of entries over HTTP into a pull-to-refresh list, keyed by the label passed
 * in at construction. onInitView reads that label back and installs StickerListener for both
 * refresh and load-more, and lazyLoad starts the first refresh. doRefresh and doLoadMore build a
 * URL from the current offset and the label, then enqueue a callback holding this fragment and its
 * binding. Public static helpers let other classes in the package run those steps, read or replace
 * listmap and listmap1, and step the offset back.
 */
package com.app.home.fragment;

import http.HttpRequest;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.app.bbrjk.base.BaseFragment;
import com.app.bbrjk.databinding.FragmentWallBinding;

import java.util.ArrayList;
import java.util.HashMap;

public class StickerFragment extends BaseFragment<FragmentWallBinding> {
    private HashMap<String, Object> map = new HashMap<>();
    /**
     * Both lists can be replaced wholesale through setListmap and setListmap1, so read them
     * through the getters instead of holding an old reference.
     */
    private ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();
    private ArrayList<HashMap<String, Object>> listmap1 = new ArrayList<>();
    /**
     * Start position of the next page: 0 after a refresh, plus 100 for each load-more (0, 100,
     * 200), and restoreOffset takes 100 back off.
     */
    private int offset = 0;
    private String label;

    public StickerFragment() {
    }

    /**
     * The label goes into the arguments Bundle rather than a field, so it is still there when
     * Android recreates the fragment through the no-argument constructor.
     */
    public StickerFragment(String label) {
        Bundle bundle = new Bundle();
        bundle.putString("label", label);
        setArguments(bundle);
    }

    /**
     * desc   : 加载数据
     */
    private void doRefresh(FragmentWallBinding binding, RefreshLayout event) {
        // Reset before the URL is built, so a refresh always asks for the first page whatever was
        // loaded before.
        offset = 0;
        HttpRequest request = new HttpRequest();
        // The offset and label are joined into the URL as text; if onInitView has not run yet,
        // label is null and becomes the text "null".
        request.url = stringDecrypt("", 80) + offset + stringDecrypt("", 80) + label;
        request.addParam(stringDecrypt("", 80), stringDecrypt("", 80));
        request.build().enqueue(new StickerRefreshCallback(this, binding));
    }

    private void doLoadMore(FragmentWallBinding binding, RefreshLayout event) {
        // Advanced before the request is sent, so the URL already carries the next page;
        // restoreOffset is the way to undo this step.
        offset += 100;
        HttpRequest request = new HttpRequest();
        request.url = stringDecrypt("", 80) + offset + stringDecrypt("", 80) + label;
        request.addParam(stringDecrypt("", 80), stringDecrypt("", 80));
        request.build().enqueue(new StickerLoadMoreCallback(this, binding));
    }

    public static void refreshPage(StickerFragment fragment, FragmentWallBinding binding, RefreshLayout event) {
        fragment.doRefresh(binding, event);
    }

    public static void loadMorePage(StickerFragment fragment, FragmentWallBinding binding, RefreshLayout event) {
        fragment.doLoadMore(binding, event);
    }

    public static ArrayList getListmap(StickerFragment fragment) {
        return fragment.listmap;
    }

    public static ArrayList getListmap1(StickerFragment fragment) {
        return fragment.listmap1;
    }

    public static void setListmap(StickerFragment fragment, ArrayList listmap) {
        fragment.listmap = listmap;
    }

    public static void setListmap1(StickerFragment fragment, ArrayList listmap1) {
        fragment.listmap1 = listmap1;
    }

    /**
     * Reverses exactly one doLoadMore step, for example 200 back to 100.
     */
    public static void restoreOffset(StickerFragment fragment) {
        fragment.offset -= 100;
    }

    // Decodes a hex-encoded string whose bytes are XOR-chained with the key.
    public static String stringDecrypt(String str, int key) {
        try {
            // Two characters make one byte, so an odd final character is ignored.
            int byteLen = str.length() / 2;
            char[] chars = str.toCharArray();
            byte[] bytes = new byte[byteLen];
            for (int index = 0; index < byteLen; index++) {
                int high = "".indexOf(chars[index * 2]) << 4;
                int low = "".indexOf(chars[index * 2 + 1]);
                bytes[index] = (byte) (high | low);
            }
            // With key 80 this gives 80 ^ 57 = 105.
            byte keyByte = (byte) (key ^ 57);
            byte b0 = (byte) (bytes[0] ^ 57);
            bytes[0] = b0;
            byte current = b0;
            // Each byte is XORed with the byte decoded just before it and with keyByte, so
            // decoding has to run from left to right.
            for (int i = 1; i < byteLen; i++) {
                current = (byte) (current ^ bytes[i] ^ keyByte);
                bytes[i] = current;
            }
            return new String(bytes, "");
        } catch (Exception e) {

            // Any exception, such as too short an input or an unknown charset name, is printed and
            // an empty string is returned instead.
            e.printStackTrace();

            return "";

        }
    }

    @Override
    public void lazyLoad() {
        // Relies on onInitView having already installed the refresh listener, which the refresh
        // layout triggers here.
        binding.srl.autoRefresh();
    }

    @Override
    public void onInitView(Bundle savedInstanceState, FragmentWallBinding binding, FragmentActivity context) {
        // Read before any request can run, because every URL embeds it; requireArguments throws
        // IllegalStateException when no arguments were set.
        label = requireArguments().getString("label");
        // A cache this large keeps bound item views instead of recycling them.
        binding.rv.setItemViewCacheSize(9999);
        binding.srl.setOnRefreshListener(new StickerListener(this, binding));
        // A second StickerListener instance shares the same fragment and binding as the refresh
        // one.
        binding.srl.setOnLoadMoreListener(new StickerListener(this, binding));
    }
}
