/*
 * Lists tracks from a paged keyword search, a ranking list or a playlist, each fetched by a GET
 * request whose address joins decoded pieces with the page or id. Each request first shows a
 * loading indicator and hands this fragment to a callback object, which reaches listmap through
 * the static accessors. Only search turns load-more on; the other two turn it off.
 */
package com.app.music.fragment;

import android.os.Bundle;
import android.support.v4.media.CommonHelpers;

import androidx.fragment.app.FragmentActivity;

import com.app.bbrjk.base.BaseFragment;
import com.app.bbrjk.databinding.FragmentMusicListBinding;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;

import utils.CacheUtils;

public class MusicListFragment extends BaseFragment<FragmentMusicListBinding> {
    /**
     * Zero-based search page: SearchSong resets it and each load-more raises it by one, so
     * requests go out with 0, then 1, then 2.
     */
    int page=0;

    private ArrayList<HashMap<String,Object>> listmap = new ArrayList<>();

    // Decodes a hex-encoded, XOR-chained string.
    public static String stringDecrypt(String encoded, int key) {
        try {
            // Two input characters make one byte: the position of the first in the lookup string
            // gives the high nibble and the second the low nibble, so an odd trailing character is
            // ignored.
            int nibbleSize = encoded.length() / 2;
            char[] chars = encoded.toCharArray();
            byte[] nibbles = new byte[nibbleSize];
            for (int i = 0; i < nibbleSize; i++) {
                nibbles[i] = (byte) ((byte) (
                    "".indexOf(chars[2 * i]) << 4)
                    | (byte) "".indexOf(chars[2 * i + 1]));
            }
            byte seed = (byte) (key ^ 0x56);
            byte tmp = (byte) (nibbles[0] ^ 0x19);
            nibbles[0] = tmp;
            // Each later byte is XORed with the previous decoded byte and with a seed derived from
            // the key, so one wrong byte corrupts every byte after it.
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
    public static ArrayList<HashMap<String, Object>> getListmap(MusicListFragment fragment) {
        return fragment.listmap;
    }

    /**
     * Swaps the reference rather than copying, so anything still holding the old list keeps seeing
     * the old contents.
     */
    public static void setListmap(MusicListFragment fragment, ArrayList listmap) {
        fragment.listmap = listmap;
    }

    // 搜索音乐
    public void SearchSong(String keyword) {
        CacheUtils.showLoading(context);
        page=0;
        CommonHelpers.getRequest(
            stringDecrypt("", 0x70)
                + page + stringDecrypt("", 0x70)
                + keyword + stringDecrypt("", 0x70), null, null
        ).enqueue(new MusicListRefreshCallback(this));
        binding.srl.setEnableLoadMore(true);
        // Registered again on every search, so load-more always continues the latest keyword.
        binding.srl.setOnLoadMoreListener(refreshLayout -> loadNextSearchPage(this, keyword, refreshLayout));
    }

    public static void loadNextSearchPage(MusicListFragment fragment, String keyword, RefreshLayout refreshLayout) {
        fragment.page++;
        CommonHelpers.getRequest(
                stringDecrypt("", 0x70)
                        + fragment.page + stringDecrypt("",0x70)
                        + keyword + stringDecrypt("",0x70),null,null
        ).enqueue(new MusicListLoadMoreCallback(fragment));
    }

    // 获取排行榜音乐列表
    public void getBangList(String id) {
        CacheUtils.showLoading(context);
        CommonHelpers.getRequest(stringDecrypt("", 0x70)+id+stringDecrypt("", 0x70),null,null)
                .enqueue(new MusicBangListRefreshCallback(this));
        // Switching load-more off stops any search paging left over from SearchSong from
        // triggering on this list.
        binding.srl.setEnableLoadMore(false);
    }

    // 获取普通歌单的音乐列表
    public void getMusicList(String id) {
        CacheUtils.showLoading(context);
        CommonHelpers.getRequest(stringDecrypt("", 0x70)+id+stringDecrypt("",0x70),null,null)
                .enqueue(new MusicListNestedRefreshCallback(this));
        binding.srl.setEnableLoadMore(false);
    }

    @Override
    public void onInitView(Bundle savedInstanceState, FragmentMusicListBinding binding, FragmentActivity context) {
        binding.rv.setItemViewCacheSize(9999);
    }

    @Override
    public void lazyLoad() {

    }
}
