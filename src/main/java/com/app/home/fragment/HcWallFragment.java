/*
 * Shows a two-column staggered grid built from HTML pages fetched through a WebViewHelper. The
 * text passed to the constructor is kept in the arguments and read back in onInitView, which also
 * registers a refresh listener and an HTML callback. reloadFirstPage builds the page-1 url from
 * that text, and parseList turns a returned page into row maps by cutting text between markers,
 * then binds a new adapter. The callback classes reach the private methods through the static run
 * methods.
 */
package com.app.home.fragment;

import utils.CacheUtils;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.app.bbrjk.adapter.HcWallAdapter;
import com.app.bbrjk.base.BaseAdapter;
import com.app.bbrjk.base.BaseFragment;
import com.app.bbrjk.databinding.FragmentWallBinding;
import com.google.gson.JsonSyntaxException;
import web.WebViewHelper;

import java.util.ArrayList;
import java.util.HashMap;

public class HcWallFragment extends BaseFragment<FragmentWallBinding> {

    private String string;

    private ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();
    private ArrayList<HashMap<String, Object>> listmap1 = new ArrayList<>();
    /**
     * Set to 1 by reloadFirstPage and placed in the url it builds.
     */
    private int page = 1;

    private WebViewHelper webView;

    public HcWallFragment() {
    }

    /**
     * Stored in the arguments bundle so the value survives when Android recreates the fragment
     * through the empty constructor.
     */
    public HcWallFragment(String string) {
        Bundle bundle = new Bundle();
        bundle.putString("string", string);
        setArguments(bundle);
    }

    private boolean parseList(FragmentWallBinding binding, String result) {
        HashMap<String, Object> map;
        if (TextUtils.isEmpty(result)) {
            // An empty result ends the refresh as failed and leaves the current list and adapter
            // unchanged.
            binding.srl.finishRefresh(false);
            return true;
        }
        // The refresh is marked successful before parsing, so the indicator stops even if parsing
        // then throws.
        binding.srl.finishRefresh(true);
        try {
            // Each refresh replaces the whole list rather than appending to it.
            listmap.clear();
            String[] s = CacheUtils.substringBetween(result, stringDecrypt("", 60), "").split(stringDecrypt("", 60));
            if (s.length != 0) {
                for (String str : s) {
                    map = new HashMap<>();

                    // Each segment gives one map with three fields, each the text found between
                    // two markers in that segment.
                    map.put(stringDecrypt("", 60), CacheUtils.substringBetween(str, stringDecrypt("", 60), stringDecrypt("", 60)));
                    map.put(stringDecrypt("", 60), CacheUtils.substringBetween(str, stringDecrypt("", 60), stringDecrypt("", 60)));
                    map.put(stringDecrypt("", 60), CacheUtils.substringBetween(str, stringDecrypt("", 60), stringDecrypt("", 60)));
                    listmap.add(map);
                }
            }

            TransitionManager.beginDelayedTransition(binding.rv, new AutoTransition());
            BaseAdapter<HashMap<String, Object>> adapter = new HcWallAdapter(listmap);
            adapter.setOnItemClickListener(new androidx.constraintlayout.core.state.StaticCallbackDispatcher(12));
            StaggeredGridLayoutManager mLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
            // GAP_HANDLING_NONE stops the layout manager from moving items between columns to fill
            // gaps after scrolling.
            mLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
            binding.rv.setLayoutManager(mLayoutManager);
            binding.rv.setItemAnimator(new DefaultItemAnimator());
            // A new adapter is set on every successful parse, so the grid is rebuilt from listmap
            // on each refresh.
            binding.rv.setAdapter(adapter);
        } catch (JsonSyntaxException | NullPointerException e) {
            e.printStackTrace();
        }
        return true;
    }

    @Override
    public void lazyLoad() {
        // Fires the refresh listener registered in onInitView.
        binding.srl.autoRefresh();
    }

    @Override
    public void onInitView(Bundle savedInstanceState, FragmentWallBinding binding, FragmentActivity activity) {
        // requireArguments throws when no arguments are set, so the fragment must be made with the
        // one-argument constructor or restored with its bundle.
        string = requireArguments().getString("string");
        webView = new WebViewHelper(context);
        binding.rv.setItemViewCacheSize(9999);

        binding.srl.setOnRefreshListener(new androidx.constraintlayout.core.state.CallbackDispatcher(13, this));
        // The HTML callback is set here, before lazyLoad can start the first load.
        webView.setHtmlCallback(new HcWallHtmlCallback(this, binding));
    }


    private void reloadFirstPage(RefreshLayout callback) {
        page = 1;
        webView.loadUrl(stringDecrypt("", 60) + string + stringDecrypt("", 60) + page + stringDecrypt("", 60));
    }

    private static void handleClick(android.view.View view, java.util.HashMap map, int i) {
    }

    // Decodes an encoded string constant; returns "" on any failure.
    public static String stringDecrypt(String s ,int xor)  {
        try {
            int len=s.length()/2;
            byte[] bytes=new byte[len];
            char[] chars=s.toCharArray();
            for(int i=0;i<len;i++) {
                bytes[i]=(byte)(("".indexOf(chars[2*i]) << 4) | ("".indexOf(chars[2*i+1])));
            }
            // This copy uses its own constants: for xor 60 the key is 0x3C ^ 0x7D = 0x41, and the
            // first byte is XORed with 0x2E.
            byte key=(byte)(xor^0x7d);
            byte last=(byte)(bytes[0]^0x2e);
            bytes[0]=last;
            for(int i=1;i<len;i++){
                last=(byte)(last^bytes[i]^key);
                bytes[i]=last;
            }
            return new String(bytes,"");
        }catch (Exception e){
            e.printStackTrace();
        }
        return "";
    }

    // Static entry points used by the listener and callback classes.
    public static void runReload(HcWallFragment fragment, RefreshLayout callback) {
        fragment.reloadFirstPage(callback);
    }

    public static void runHandleClick(View view, HashMap map, int i) {
        handleClick(view, map, i);
    }

    public static boolean runParseList(HcWallFragment fragment, FragmentWallBinding binding, String result) {
        return fragment.parseList(binding, result);
    }
}
