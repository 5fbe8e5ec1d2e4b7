/*
 * Paged movie list: onInitView reads a base URL from the fragment arguments, wires
 * MovieRefreshListener to the swipe layout for both refresh and load-more, and starts a refresh at
 * once. A refresh resets the offset to 0 and sends a request handled by MovieRefreshCallback,
 * while load-more advances it by 30 and uses MovieLoadCallback. The offset enters the URL by text
 * replacement, and the loaded lists live in fields that the callbacks reach through the static
 * accessors.
 */
package com.app.movie.fragment;

import android.os.Bundle;
import android.webkit.WebSettings;

import androidx.fragment.app.FragmentActivity;

import com.app.bbrjk.base.BaseFragment;
import com.app.bbrjk.databinding.FragmentMovieBinding;

import java.util.ArrayList;
import java.util.HashMap;

import http.HttpRequest;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class MovieFragment extends BaseFragment<FragmentMovieBinding> {
    /**
     * Holds the list shown after a refresh; callbacks replace the whole list through setListmap
     * rather than filling it here.
     */
    private ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();
    private ArrayList<HashMap<String, Object>> morelistmap = new ArrayList<>();
    /**
     * page is an item offset, not a page index: it starts at 0 and grows by 30 per load-more, so
     * the second load-more asks for 60.
     */
    int page = 0;
    private String url;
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
            // For q = 110 (0x6E) XOR 0x2b the chain key is 0x45, which is 69.
            m = (byte) q;
            m ^= 0x2b;
            n = (byte) l[0];
            n ^= 0x2f;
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
        // The offset moves before the request is built, so the URL already carries the new value.
        page += 30;
        HttpRequest request = new HttpRequest();
        // url must have been set in onInitView; String.replace swaps every literal occurrence of
        // the placeholder, with no regex involved.
        request.url = url.replace(stringDecrypt("", 110), String.valueOf(page));
        // The header value is the device WebView's default user agent for this context.
        request.addHeader(stringDecrypt("", 110), WebSettings.getDefaultUserAgent(context));
        request.build().enqueue(new MovieLoadCallback(this, binding));
    }
    private void loadFirstPage(FragmentMovieBinding binding, RefreshLayout event) {
        // Refresh always restarts from offset 0, so the list is rebuilt from the first page.
        page = 0;
        HttpRequest request = new HttpRequest();
        request.url = url.replace(stringDecrypt("", 110), String.valueOf(page));
        request.addHeader(stringDecrypt("", 110), WebSettings.getDefaultUserAgent(context));
        request.build().enqueue(new MovieRefreshCallback(this, binding));
    }

    /**
     * Static forwarders let MovieRefreshListener reach the private loaders.
     */
    public static void requestNextPage(MovieFragment fragment, FragmentMovieBinding binding, RefreshLayout event) {
        fragment.loadNextPage(binding, event);
    }

    public static void requestFirstPage(MovieFragment fragment, FragmentMovieBinding binding, RefreshLayout event) {
        fragment.loadFirstPage(binding, event);
    }

    public static ArrayList<HashMap<String, Object>> getListmap(MovieFragment fragment) {
        return fragment.listmap;
    }

    public static ArrayList<HashMap<String, Object>> getMorelistmap(MovieFragment fragment) {
        return fragment.morelistmap;
    }

    public static void setListmap(MovieFragment fragment, ArrayList<HashMap<String, Object>> listmap) {
        fragment.listmap = listmap;
    }

    public static void setMorelistmap(MovieFragment fragment, ArrayList<HashMap<String, Object>> morelistmap) {
        fragment.morelistmap = morelistmap;
    }

    @Override
    public void lazyLoad() {

    }

    @Override
    public void onInitView(Bundle savedInstanceState, FragmentMovieBinding binding, FragmentActivity activity) {
        // A very large view cache keeps bound rows alive instead of rebinding them while
        // scrolling.
        binding.rv.setItemViewCacheSize(9999);
        if (getArguments() != null) {
            // Without arguments url stays null, and both loaders depend on it.
            url = getArguments().getString(stringDecrypt("", 110));
        }
        // Two separate listener instances handle the two events, and both forward to this
        // fragment.
        binding.srl.setOnRefreshListener(new MovieRefreshListener(this, binding));
        binding.srl.setOnLoadMoreListener(new MovieRefreshListener(this, binding));
        // autoRefresh(0) fires the refresh listener at once, so the first page loads as soon as
        // the view is set up.
        binding.srl.autoRefresh(0);
    }
}
