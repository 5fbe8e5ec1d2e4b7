/*
 * Runs a search through a hidden WebViewHelper page and shows the hits in a three-column staggered
 * grid; tapping a hit opens GameBrowserActivity. onSearchClick validates the input, shows a
 * loading dialog and loads a decoded address plus the typed text. The helper's HTML callback
 * reaches onQuerySubmit, which runs onSearchResult on a fresh worker thread. That method parses
 * the page into listmap and posts setupRecyclerView to the UI thread, which builds a new adapter
 * over listmap.
 */
package com.app.video;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.app.bbrjk.adapter.GameAdapter;
import com.app.bbrjk.base.BaseActivity;
import com.app.bbrjk.base.BaseAdapter;
import com.app.bbrjk.databinding.ActivityGameSearchBinding;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import utils.CacheUtils;
import web.WebViewHelper;

public class GameSearchActivity extends BaseActivity<ActivityGameSearchBinding> {

    private WebViewHelper webView;
    /**
     * Each entry maps decoded keys to fields of one result. The list is cleared and refilled on
     * the worker thread, then read by the adapter on the UI thread.
     */
    private ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();

    private void onBackClick(View view) {
        onBackPressed();
    }

    private void onSearchClick(View view) {
        // String.valueOf turns a null Editable into the text "null", and whitespace-only input is
        // not empty, so both pass this check.
        if (!TextUtils.isEmpty(String.valueOf(binding.textInputEditText1.getText()))){
            CacheUtils.showLoading(context);
            webView.loadUrl(stringDecrypt("", 15)+ binding.textInputEditText1.getText());
        }else {
            binding.textInputLayout1.setErrorEnabled(true);
            binding.textInputLayout1.setError(stringDecrypt("", 15));
        }
    }

    /**
     * _data is not read; the entry is fetched from listmap by _position. The stored field is
     * prefixed with a decoded string and passed as an extra for GameBrowserActivity to load.
     */
    private void openBrowser(View view, HashMap _data, int _position) {
        Intent intent=new Intent();
        intent.putExtra(stringDecrypt("", 15), stringDecrypt("", 15)+
                listmap.get(_position).get(stringDecrypt("", 15)));
        intent.setClass(context, GameBrowserActivity.class);
        startActivity(intent);
    }

    private void setupRecyclerView() {
        BaseAdapter<HashMap<String,Object>> adapter = new GameAdapter(listmap);
        adapter.setOnItemClickListener(this::openBrowser);
        // Starting the transition before swapping the layout manager and adapter animates the grid
        // change.
        TransitionManager.beginDelayedTransition(binding.rv, new AutoTransition());
        binding.rv.setLayoutManager(new StaggeredGridLayoutManager(3,StaggeredGridLayoutManager.VERTICAL));
        binding.rv.setAdapter(adapter);
    }


    private void onSearchResult(String str){
        // Closes the dialog opened by onSearchClick, using the static field that
        // CacheUtils.showLoading set.
        CacheUtils.loadingDialog.dismiss();
        try{
            // Clearing first makes each search replace the previous results instead of adding to
            // them.
            listmap.clear();
            // Narrows the page twice with substringBetween to reach the result block, then splits
            // it into one chunk per result.
            for(String map: CacheUtils.substringBetween(
                    CacheUtils.substringBetween(str, stringDecrypt("", 15), stringDecrypt("", 15))
                    , stringDecrypt("", 15), stringDecrypt("", 15)).split(stringDecrypt("", 15))){
                HashMap<String, Object> mMap = new HashMap<>();
                mMap.put(stringDecrypt("", 15), CacheUtils.substringBetween(map, stringDecrypt("", 15), stringDecrypt("", 15)));
                // The second field is cut from a nested region and then has one decoded substring
                // replaced.
                mMap.put(stringDecrypt("", 15), CacheUtils.substringBetween(CacheUtils.substringBetween(map, stringDecrypt("", 15), stringDecrypt("", 15)), stringDecrypt("", 15), stringDecrypt("", 15)).replace(stringDecrypt("", 15), stringDecrypt("", 15)));
                mMap.put(stringDecrypt("", 15), CacheUtils.substringBetween(CacheUtils.substringBetween(map, stringDecrypt("", 15), stringDecrypt("", 15)), stringDecrypt("", 15), stringDecrypt("", 15)));
                listmap.add(mMap);
            }
            runOnUiThread(this::setupRecyclerView);
        }catch (Exception e){
            e.printStackTrace();
            runOnUiThread(this::setupRecyclerView);
        }
    }

    public static void dispatchQuerySubmit(GameSearchActivity activity, String html) {
        activity.onQuerySubmit(html);
    }

    private boolean onQuerySubmit(String query){
        // A new single-thread executor is used per callback; shutdown lets the queued parse finish
        // and then ends the thread.
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(() -> onSearchResult(query));
        executor.shutdown();
        return true;
    }
    /**
     * With key 15 the mask is 0x0F ^ 0x4F = 0x40, and the first byte uses 0x19.
     */
    public static String stringDecrypt(String str, int key)  {
        try {
            int keyLength = str.length()/2;
            char[] m = str.toCharArray();
            byte[] mlast = new byte[keyLength];
            for (int i = 0; i < keyLength; i++) {
                mlast[i] = (byte) (("".indexOf(m[i * 2]) << 4) | "".indexOf(m[i * 2 + 1]));
            }
            byte keybyte = (byte) (key ^ 0x4f);
            mlast[0] = (byte) (mlast[0] ^ 0x19);
            for (int i = 1; i < keyLength; i++) {
                mlast[i] = (byte) (mlast[i] ^ mlast[i - 1] ^ keybyte);
            }
            return new String(mlast, "");
        } catch(Exception e){
            e.printStackTrace();
            return "";
        }
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public void initActivity(Bundle savedInstanceState) {
        // init toolbar
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.transparentStatusBar();
        immersionBar.titleBar(binding.toolbar);
        immersionBar.statusBarDarkFont(getResources()
                .getConfiguration().uiMode != 33);
        immersionBar.navigationBarDarkIcon(getResources()
                .getConfiguration().uiMode != 33);
        immersionBar.init();
        // Insets are handled by InsetsListener on the list, since the window draws behind the
        // transparent status bar.
        ViewCompat.setOnApplyWindowInsetsListener(binding.rv,new InsetsListener(this));
        setSupportActionBar(binding.toolbar);
        binding.ctl.setTitle(stringDecrypt("", 15));
        binding.toolbar.setNavigationOnClickListener(this::onBackClick);

        webView = new WebViewHelper(this);
        // A 9999-item view cache keeps nearly every bound result view instead of rebinding on
        // scroll.
        binding.rv.setItemViewCacheSize(9999);
        binding.textInputEditText1.addTextChangedListener(new SheetStateCallback(this,0));
        binding.fab.setOnClickListener(this::onSearchClick);
        // Registered last; each HTML string the helper delivers starts one background parse
        // through onQuerySubmit.
        webView.setHtmlCallback(this::onQuerySubmit);
    }
}
