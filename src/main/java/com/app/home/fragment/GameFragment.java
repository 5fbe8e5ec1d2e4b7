/*
 * Loads a paged list over HTTP into a list screen with pull-to-refresh and load-more. onInitView
 * reads the url argument, wires both listeners to GameFragmentCallback and starts a refresh at
 * once. The listener and task classes reach the private loaders through the static run methods.
 * Each request puts the current page number into the url, and page, listmap and morelistmap are
 * fields shared with those classes through the static accessors.
 */
package com.app.home.fragment;

import http.HttpRequest;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.app.video.DispatchTask;
import com.app.bbrjk.base.BaseFragment;
import com.app.bbrjk.databinding.FragmentMovieBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class GameFragment extends BaseFragment<FragmentMovieBinding> {

    private String url;
    private ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();
    private ArrayList<HashMap<String, Object>> morelistmap = new ArrayList<>();
    /**
     * Pages count from 1; resetAndReload sets it back to 1 and loadNextPage raises it before each
     * request.
     */
    private int page = 1;

    private void initRefresh(FragmentMovieBinding binding, ExecutorService service) {
        HttpRequest request = new HttpRequest();
        // The page number is substituted into the url text, so the url argument must hold the
        // placeholder for successive pages to differ.
        request.url = url.replace(stringDecrypt("", 30), String.valueOf(page));
        request.addParam(stringDecrypt("", 30), stringDecrypt("", 30));
        request.addParam(stringDecrypt("", 30), stringDecrypt("", 30));
        request.build().enqueue(new GameRefreshCallback(this, binding, service));
    }

    @Override
    public void lazyLoad() { }

    private void resetAndReload(FragmentMovieBinding binding, RefreshLayout callback) {
        page = 1;

        // A new single-thread executor is made on every reset and handed to DispatchTask along
        // with the fragment and binding.
        Executor executor = Executors.newSingleThreadExecutor();
        executor.execute(new DispatchTask(this, binding, executor, 6));
    }

    private void loadNextPage(FragmentMovieBinding binding, RefreshLayout callback) {
        // The counter is raised before the request is sent; restorePage steps it back by one.
        page++;
        HttpRequest request = new HttpRequest();
        request.url = url.replace(stringDecrypt("", 30), String.valueOf(page));
        request.addParam(stringDecrypt("", 30), stringDecrypt("", 30));
        request.addParam(stringDecrypt("", 30), stringDecrypt("", 30));
        request.build().enqueue(new GameListLoader(this, binding));
    }

    @Override
    public void onInitView(Bundle savedInstanceState, FragmentMovieBinding binding, FragmentActivity activity) {
        // A very large view cache keeps bound rows instead of recycling them.
        binding.rv.setItemViewCacheSize(9999);
        if (getArguments() != null) {
            // url is only set when arguments exist; both request builders read it.
            url = getArguments().getString(stringDecrypt("", 30));
        }

        binding.srl.setOnRefreshListener(new GameFragmentCallback(this, binding));
        binding.srl.setOnLoadMoreListener(new GameFragmentCallback(this, binding));
        // Starts a refresh with no delay, which fires the refresh listener and so the first load.
        binding.srl.autoRefresh(0);
    }

    // Decodes an encoded string constant; returns "" on any failure.
    public static String stringDecrypt( String s ,int xor)  {
        try {
            int len=s.length()/2;
            byte[] bytes=new byte[len];
            char[] chars=s.toCharArray();
            for(int i=0;i<len;i++) {
                // Each pair of characters becomes one byte: the first character's position in the
                // alphabet string gives the high four bits and the second's gives the low four.
                bytes[i]=(byte)(("".indexOf(chars[2*i]) << 4) | ("".indexOf(chars[2*i+1])));
            }
            byte key=(byte)(xor^0x40);
            byte last=(byte)(bytes[0]^9);
            bytes[0]=last;
            for(int i=1;i<len;i++){
                // Each byte after the first is XORed with the already decoded previous byte and
                // the key, so decoding must run left to right; for xor 30 the key is 0x1E ^ 0x40 =
                // 0x5E.
                last=(byte)(last^bytes[i]^key);
                bytes[i]=last;
            }
            return new String(bytes,"");
        }catch (Exception e){
            e.printStackTrace();
        }
        return "";
    }

    // Static entry points used by the listener and task classes.
    public static void runInitRefresh(GameFragment fragment, FragmentMovieBinding binding, ExecutorService service) {
        fragment.initRefresh(binding, service);
    }

    public static void runLoadNextPage(GameFragment fragment, FragmentMovieBinding binding, RefreshLayout callback) {
        fragment.loadNextPage(binding, callback);
    }

    public static void runResetAndReload(GameFragment fragment, FragmentMovieBinding binding, RefreshLayout callback) {
        fragment.resetAndReload(binding, callback);
    }

    /**
     * Returns the fragment's own list, not a copy, so callers change it directly.
     */
    public static ArrayList getListmap(GameFragment fragment) {
        return fragment.listmap;
    }

    public static ArrayList getMorelistmap(GameFragment fragment) {
        return fragment.morelistmap;
    }

    public static void restorePage(GameFragment fragment) {
        fragment.page--;
    }
}
