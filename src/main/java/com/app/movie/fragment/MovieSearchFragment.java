/*
 * Search results with the same paging shape as MovieFragment but counted in pages: the URL is the
 * base URL, the search text and the page number joined by a decoded separator. A refresh resets
 * page to 1 and sends its request through CommonHelpers.getRequest to SearchRefreshCallback, while
 * load-more increments page and sends an HttpRequest with a user-agent header to
 * SearchLoadCallback. refresh(key) swaps the search text and triggers the swipe layout again, so
 * every new query restarts at page 1.
 */
package com.app.movie.fragment;

import android.os.Bundle;
import android.support.v4.media.CommonHelpers;
import android.webkit.WebSettings;

import androidx.fragment.app.FragmentActivity;

import com.app.bbrjk.base.BaseFragment;
import com.app.bbrjk.databinding.FragmentMovieBinding;

import java.util.ArrayList;
import java.util.HashMap;

import http.HttpRequest;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class MovieSearchFragment extends BaseFragment<FragmentMovieBinding> {
    private ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();
    private ArrayList<HashMap<String, Object>> morelistmap = new ArrayList<>();
    /**
     * page is a 1-based page number: the first request uses 1 and each load-more adds one, so the
     * second load-more asks for page 3; callbacks can read or rewrite it through getPage and
     * setPage.
     */
    private int page = 1;
    /**
     * url is the base address and string is the current search text; both come from the arguments,
     * and refresh replaces string.
     */
    private String url, string;
    // Decodes an encoded string constant (hex pairs, XOR-chained with the given key)
    public static String stringDecrypt(String p, int q) {
        try {
            int i, j;
            j = p.length() / 2;
            char[] k = p.toCharArray();
            byte[] l = new byte[j];
            for (i = 0; i < j; i++)
                l[i] = (byte) (("".indexOf(k[i * 2]) << 4) | "".indexOf(k[i * 2 + 1]));
            byte m, n;
            // For q = 90 (0x5A) XOR 0x2d the chain key is 0x77, which is 119.
            m = (byte) q;
            m ^= 0x2d;
            n = (byte) l[0];
            n ^= 0x13;
            l[0] = n;
            for (i = 1; i < j; i++) {
                n = (byte) (n ^ l[i] ^ m);
                l[i] = n;
            }
            return new String(l, "");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
    private void loadNextPage(FragmentMovieBinding binding, RefreshLayout event) {
        // Incremented before the request is built, so the URL carries the new page.
        page++;
        HttpRequest request = new HttpRequest();
        // String concatenation turns a null url or search text into the text "null" rather than
        // throwing.
        request.url = url + stringDecrypt("", 90) + string + stringDecrypt("", 90) + page;
        request.addHeader(stringDecrypt("", 90), WebSettings.getDefaultUserAgent(context));
        // Unlike the first page, load-more adds the user-agent header and uses SearchLoadCallback.
        request.build().enqueue(new SearchLoadCallback(this, binding));
    }
    private void loadFirstPage(FragmentMovieBinding binding, RefreshLayout event) {
        page = 1;
        // The first page goes through the helper's GET instead of HttpRequest, and this method
        // sets no header.
        CommonHelpers.getRequest(url + stringDecrypt("", 90) + string + stringDecrypt("", 90) + page, null, null).enqueue(new SearchRefreshCallback(this, binding));
    }

    public static void requestNextPage(MovieSearchFragment fragment, FragmentMovieBinding binding, RefreshLayout event) {
        fragment.loadNextPage(binding, event);
    }

    public static void requestFirstPage(MovieSearchFragment fragment, FragmentMovieBinding binding, RefreshLayout event) {
        fragment.loadFirstPage(binding, event);
    }

    /**
     * Static accessors give the search callbacks access to the private list and page fields.
     */
    public static ArrayList<HashMap<String, Object>> getListmap(MovieSearchFragment fragment) {
        return fragment.listmap;
    }

    public static ArrayList<HashMap<String, Object>> getMorelistmap(MovieSearchFragment fragment) {
        return fragment.morelistmap;
    }

    public static int getPage(MovieSearchFragment fragment) {
        return fragment.page;
    }

    public static void setListmap(MovieSearchFragment fragment, ArrayList<HashMap<String, Object>> listmap) {
        fragment.listmap = listmap;
    }

    public static void setMorelistmap(MovieSearchFragment fragment, ArrayList<HashMap<String, Object>> morelistmap) {
        fragment.morelistmap = morelistmap;
    }

    public static void setPage(MovieSearchFragment fragment, int page) {
        fragment.page = page;
    }

    /**
     * Stores the new search text and then fires the refresh listener, which resets page to 1
     * before building the URL; it relies on the base fragment's binding already being set.
     */
    public void refresh(String key) {
        this.string = key;
        binding.srl.autoRefresh(0);
    }

    @Override
    public void lazyLoad() {

    }

    @Override
    public void onInitView(Bundle savedInstanceState, FragmentMovieBinding binding, FragmentActivity activity) {
        // The large view cache keeps bound rows alive while scrolling, as in MovieFragment.
        binding.rv.setItemViewCacheSize(9999);
        if (getArguments() != null) {
            // Without arguments both url and string stay null until refresh supplies a search
            // text.
            url = getArguments().getString(stringDecrypt("", 90));
            string = getArguments().getString(stringDecrypt("", 90));
        }
        // Separate listener instances for refresh and load-more, both forwarding to this fragment.
        binding.srl.setOnRefreshListener(new SearchRefreshListener(this, binding));
        binding.srl.setOnLoadMoreListener(new SearchRefreshListener(this, binding));
        // Triggers the refresh listener at once, so page 1 loads as soon as the view is set up.
        binding.srl.autoRefresh(0);
    }
}
