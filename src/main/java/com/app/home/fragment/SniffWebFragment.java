/*
 * Hosts an AgentWeb browser that loads a URL passed in through the fragment's arguments, using
 * this class's own chrome client and a SniffWebClient that is given the fragment. Three lists for
 * image, video and audio entries start empty and are exposed through static getters. The URL is
 * read only in onInitView, so the arguments must be set before the view is created.
 */
package com.app.home.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.appcompat.R;
import androidx.fragment.app.FragmentActivity;

import com.app.video.BrowserChromeClient;
import com.app.bbrjk.base.BaseFragment;
import com.app.bbrjk.databinding.FragmentSniffWebBinding;
import theme.ThemeColors;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.DefaultWebClient;
import com.just.agentweb.WebChromeClient;
import com.just.agentweb.WebViewClient;

import java.util.ArrayList;
import java.util.HashMap;

public class SniffWebFragment extends BaseFragment<FragmentSniffWebBinding> {
    public AgentWeb mAgentWeb;
    private final WebChromeClient mWebChromeClient = new BrowserChromeClient();
    private ArrayList< HashMap<String, Object> > imageList = new ArrayList<>();
    private ArrayList< HashMap<String, Object> > videoList = new ArrayList<>();
    private ArrayList< HashMap<String, Object> > audioList = new ArrayList<>();
    private final WebViewClient mWebViewClient = new SniffWebClient(this);
    private String url;
    /**
     * The framework recreates fragments with this no-argument constructor and then restores their
     * arguments.
     */
    public SniffWebFragment() {
    }

    public  SniffWebFragment(String url) {
        super();
        Bundle bundle = new Bundle();
        // Stored in the arguments rather than a field, so the URL survives re-creation through the
        // no-argument constructor.
        bundle.putString("url", url);
        setArguments(bundle);
    }

    public static ArrayList getAudioList(SniffWebFragment fragment) {
        return fragment.audioList;
    }

    public static ArrayList getImageList(SniffWebFragment fragment) {
        return fragment.imageList;
    }

    public static ArrayList getVideoList(SniffWebFragment fragment) {
        return fragment.videoList;
    }

    @Override
    public void lazyLoad(){
    }
    @Override
    @SuppressLint("ResourceAsColor")
    public void onInitView(Bundle _savedInstanceState, FragmentSniffWebBinding binding, FragmentActivity _activity) {
        // requireArguments throws IllegalStateException when the fragment was built with the
        // no-argument constructor and was never given arguments.
        url = requireArguments().getString("url");
        // The browser view fills the root in both dimensions (-1 is MATCH_PARENT), and links are
        // blocked from opening other pages.
        mAgentWeb = AgentWeb.with(context)
                .setAgentWebParent(binding.getRoot(), new LinearLayout.LayoutParams(-1, -1))
                .useDefaultIndicator(ThemeColors.resolveColor(context, R.attr.colorPrimary, com.app.video.R.color.accent))
                .setWebChromeClient(mWebChromeClient)
                .setWebViewClient(mWebViewClient)
                .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.DISALLOW)
                .interceptUnkownUrl()
                .createAgentWeb()
                .ready()
                .go(url);
        // Turns off the overscroll effect on the underlying WebView.
        mAgentWeb.getWebCreator().getWebView().setOverScrollMode(WebView.OVER_SCROLL_NEVER);

    }
}
