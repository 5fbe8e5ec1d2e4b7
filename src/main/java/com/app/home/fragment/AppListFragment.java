/*
 * Shows a paged folder list in a RecyclerView inside a pull-to-refresh layout. The address, a mode
 * index and the rows to pin on top travel in the arguments bundle, and onInitView reads them back
 * and wires the listeners. A refresh clears the lists, puts the pinned rows first and requests the
 * folder page through AppListRequestCallback kind 1. That callback fills listUrl and the request
 * fields below, then chains the list request itself. Load-more increments page and sends the same
 * list request with kind 3, and refreshAll switches to the empty layout when a refresh cannot
 * start.
 */
package com.app.home.fragment;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;

import androidx.fragment.app.FragmentActivity;

import com.app.video.FirstActivity;
import com.app.bbrjk.base.BaseFragment;
import com.app.bbrjk.databinding.FragmentAppListBinding;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;

import http.HttpRequest;

/**
 * One file-share folder per tab, read from a single address.
 */
public class AppListFragment extends BaseFragment<FragmentAppListBinding> {

    /**
     * Folder page address from the arguments. listUrl and the fields down to uploader are cut out
     * of that page by AppListRequestCallback kind 1, and all of them are sent again as parameters
     * of every list request.
     */
    String url;
    String listUrl;
    int mode;
    String folderId;
    String uid;
    String response;
    String key;
    String token;
    /**
     * page is kept as a string because it goes into the request as it is; loadNextPage parses it,
     * adds one and writes it back.
     */
    String page;
    String category;
    String uploader;
    /**
     * listmap is the list the rows show: the pinned rows first, then each page appended. list
     * holds the first page and listmap1 the latest further page.
     */
    ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();
    ArrayList<HashMap<String, Object>> list = new ArrayList<>();
    ArrayList<HashMap<String, Object>> listmap1 = new ArrayList<>();
    private ArrayList<HashMap<String, Object>> app_top = new ArrayList<>();

    public AppListFragment() {
    }

    /**
     * The values go into the arguments bundle, not fields, so that a fragment rebuilt through the
     * empty constructor still finds them in onInitView.
     */
    public AppListFragment(String url, int mode, ArrayList<HashMap<String, Object>> app_top) {
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        bundle.putInt("mode", mode);
        bundle.putSerializable("app_top", app_top);
        setArguments(bundle);
    }

    @Override
    public void lazyLoad() {
        // Starts the refresh with no delay, which fires the refresh listener and so sends the
        // first request.
        binding.srl.autoRefresh(0);
    }

    @Override
    public void onInitView(Bundle savedInstanceState, FragmentAppListBinding binding, FragmentActivity activity) {
        url = requireArguments().getString("url");
        mode = requireArguments().getInt("mode");
        app_top = (ArrayList<HashMap<String, Object>>) requireArguments().getSerializable("app_top");
        binding.rv.setItemViewCacheSize(9999);
        binding.srl.setOnRefreshListener(layout -> makeHttpRequest(binding, layout));
        binding.srl.setOnLoadMoreListener(layout -> loadNextPage(binding, layout));
        binding.fab.setOnClickListener(new RefreshClickListener(binding, 0));
        // mode indexes FirstActivity.lanzou, so it must be a valid index into that list or get
        // throws during view setup.
        binding.gdtz.setContent(String.valueOf(FirstActivity.lanzou.get(mode).get(stringDecrypt("", 86))));
    }

    private void makeHttpRequest(FragmentAppListBinding binding, RefreshLayout layout) {
        // Both lists are cleared before the pinned rows are re-added, so a repeated refresh never
        // shows rows twice.
        listmap.clear();
        list.clear();
        listmap.addAll(app_top);
        try {
            HttpRequest request = new HttpRequest();
            request.url = url;
            request.addHeader(stringDecrypt("", 86), WebSettings.getDefaultUserAgent(this.requireContext()));
            // The request is asynchronous; its body arrives in AppListRequestCallback kind 1,
            // which reads the folder page.
            request.build().enqueue(new AppListRequestCallback(1, this, binding));
        } catch (Exception e) {
            e.printStackTrace();
            // Any exception while building the request ends the refresh as failed and shows the
            // empty layout at once.
            refreshAll(this, binding);
        }
    }

    private void loadNextPage(FragmentAppListBinding binding, RefreshLayout layout) {
        try {
            // For example, "2" becomes "3". A null page, which is what it is until kind 1 has
            // parsed the folder page, or a non-numeric page throws into the catch, and the
            // load-more is ended as failed.
            page = String.valueOf((Integer.parseInt(page) + 1));
            AppListRequestCallback.listRequest(this).build().enqueue(new AppListRequestCallback(3, this, binding));
        } catch (NumberFormatException | NullPointerException e) {
            e.printStackTrace();
            binding.srl.finishLoadMore(false);
        }
    }

    public static void refreshAll(AppListFragment fragment, FragmentAppListBinding binding) {
        binding.srl.finishRefresh(false);
        binding.layout.setVisibility(View.VISIBLE);
        binding.rv.setVisibility(View.INVISIBLE);
    }

    public static String getUrl(AppListFragment fragment) {
        return fragment.url;
    }

    public static int getMode(AppListFragment fragment) {
        return fragment.mode;
    }

    /**
     * Raw-typed accessors through which the callbacks reach the shared lists.
     */
    public static ArrayList getListmap(AppListFragment fragment) {
        return fragment.listmap;
    }

    public static ArrayList getList(AppListFragment fragment) {
        return fragment.list;
    }

    /**
     * Each pair of characters becomes one byte from the positions of the two characters in a
     * lookup string, high half first. The first byte is xored with 0x57, and each later byte with
     * the previous decoded byte and a byte derived from key; with key 86 that byte is 86 ^ 0x54 =
     * 2. Any exception is printed, and an empty string is returned.
     */
    public static String stringDecrypt(String encodedString, int key) {
        try {
            byte[] encryptedByte = new byte[encodedString.length() / 2];
            char[] encryptedCharArray = encodedString.toCharArray();
            for (int i = 0; i < encryptedByte.length; i++) {
                encryptedByte[i] = (byte) (("".indexOf(encryptedCharArray[i * 2]) << 4)
                        | "".indexOf(encryptedCharArray[i * 2 + 1]));
            }
            byte dynamicByte = (byte) (key ^ 0x54);
            byte buffer = encryptedByte[0];
            buffer ^= (byte) 0x57;
            encryptedByte[0] = buffer;
            for (int i = 1; i < encryptedByte.length; i++) {
                encryptedByte[i] = (byte) (buffer ^ encryptedByte[i] ^ dynamicByte);
                buffer = encryptedByte[i];
            }
            return new String(encryptedByte, "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }
}
