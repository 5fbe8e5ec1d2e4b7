/*
 * Pages through one playlist whose id is read from the fragment arguments. onInitView wires
 * pull-to-refresh to loadFirstPage and load-more to loadNextPage. lazyLoad starts a refresh at
 * once, so the first page comes through the refresh listener. Both loaders build an address from
 * decoded pieces, the page value and the id, add a user-agent header, and enqueue a callback
 * holding the fragment and binding, which reaches listmap and secondList through the static
 * accessors.
 */
package com.app.music.fragment;

import android.os.Bundle;
import android.webkit.WebSettings;

import androidx.fragment.app.FragmentActivity;

import com.app.bbrjk.base.BaseFragment;
import com.app.bbrjk.databinding.FragmentPlaylistBinding;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;

import http.HttpRequest;

public class PlayListFragment extends BaseFragment<FragmentPlaylistBinding> {
    /**
     * Offset-style counter: it starts at 1 and moves by 30 per load-more, giving 1, 31, 61, and
     * each refresh resets it to 1.
     */
    int page=1;
    /**
     * Read once in onInitView and reused by every page request.
     */
    private String id;

    private ArrayList<HashMap<String,Object>> listmap = new ArrayList<>();
    private ArrayList<HashMap<String,Object>> secondList=new ArrayList<>();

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
            byte seed = (byte) (key ^ 0x54);
            byte tmp = (byte) (nibbles[0] ^ 0x2c);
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

    // Accessors used by the request callbacks.
    public static ArrayList getListmap(PlayListFragment fragment) {
        return fragment.listmap;
    }

    public static ArrayList getSecondList(PlayListFragment fragment) {
        return fragment.secondList;
    }

    /**
     * Swaps the reference rather than copying, so earlier holders of the list keep the old one.
     */
    public static void setListmap(PlayListFragment fragment, ArrayList listmap) {
        fragment.listmap = listmap;
    }

    public static void setSecondList(PlayListFragment fragment, ArrayList secondList) {
        fragment.secondList = secondList;
    }

    @Override
    public void onInitView(Bundle savedInstanceState, FragmentPlaylistBinding binding, FragmentActivity context) {
        binding.rv.setItemViewCacheSize(9999);
        // Without arguments neither listener is registered, so the auto refresh in lazyLoad
        // fetches nothing.
        if (getArguments()!=null) {
            id=getArguments().getString(stringDecrypt("", 0x2e));
            // 下拉加载和刷新监听
            binding.srl.setOnRefreshListener(refreshLayout -> loadFirstPage(this, binding, refreshLayout));
            binding.srl.setOnLoadMoreListener(refreshLayout -> loadNextPage(this, binding, refreshLayout));
        }
    }

    public static void loadFirstPage(PlayListFragment fragment, FragmentPlaylistBinding binding, RefreshLayout refreshLayout) {
        fragment.page=1;

        HttpRequest request = new HttpRequest();
        request.url = stringDecrypt("", 0x2e)
            + fragment.page + stringDecrypt("", 0x2e)
            + fragment.id;
        request.addHeader(stringDecrypt("", 0x2e), WebSettings.getDefaultUserAgent(fragment.requireContext()));
        request.build().enqueue(new PlayListRefreshCallback(fragment,binding));
    }

    public static void loadNextPage(PlayListFragment fragment, FragmentPlaylistBinding binding, RefreshLayout refreshLayout) {
        // Incremented before the URL is built, so the value sent is already the next offset.
        fragment.page+=30;

        HttpRequest request = new HttpRequest();
        request.url = stringDecrypt("", 0x2e)
            + fragment.page + stringDecrypt("", 0x2e)
            + fragment.id;
        request.addHeader(stringDecrypt("", 0x2e), WebSettings.getDefaultUserAgent(fragment.requireContext()));
        request.build().enqueue(new PlayListLoadMoreCallback(fragment,binding));
    }

    @Override
    public void lazyLoad() {
        // A zero delay starts the refresh at once, which fires the refresh listener and so
        // loadFirstPage.
        binding.srl.autoRefresh(0);
    }
}
