/*
 * Full-screen web viewer. initActivity hides the system bars and builds an AgentWeb inside
 * binding.web, with a progress indicator tinted from the theme's primary colour. It then loads the
 * url held in a string extra of the starting Intent and tunes the WebView for zoomable,
 * fit-to-width pages. Back steps through web history before finishing, and onDestroy tears the
 * WebView down.
 */
package com.app.video;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;

import com.app.bbrjk.base.BaseActivity;
import com.app.bbrjk.databinding.ActivityGameBrowserBinding;
import com.gyf.immersionbar.ImmersionBar;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.AgentWebView;
import com.just.agentweb.DefaultWebClient;
import com.just.agentweb.WebChromeClient;
import com.just.agentweb.WebViewClient;

import theme.ThemeColors;

public class GameBrowserActivity extends BaseActivity<ActivityGameBrowserBinding> {

    /**
     * Assigned only in initActivity; onBackPressed and onDestroy dereference it, so both rely on
     * initActivity having run.
     */
    private AgentWeb mAgentWeb;
    private WebViewClient mWebViewClient=new PageStartWebViewClient(2);
    private final WebChromeClient mWebChromeClient=new BrowserChromeClient();

    /**
     * Same pair-to-byte and chained XOR scheme as the other activities, but with different
     * constants. A string encoded for one class does not decode the same way in another.
     */
    public static String stringDecrypt(String str, int key)  {
        try {
            int keyLength = str.length()/2;
            char[] m = str.toCharArray();
            byte[] mlast = new byte[keyLength];
            for (int i = 0; i < keyLength; i++) {
                mlast[i] = (byte) (("".indexOf(m[i * 2]) << 4) | "".indexOf(m[i * 2 + 1]));
            }
            // With key 85 the mask is 0x55 ^ 0x6D = 0x38.
            byte keybyte = (byte) (key ^ 0x6d);
            mlast[0] = (byte) (mlast[0] ^ 0x31);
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
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.transparentStatusBar();
        immersionBar.fullScreen(true);
        immersionBar.init();
        // Hides the status and navigation bars through the insets controller, on top of
        // ImmersionBar's full-screen flag.
        WindowCompat.getInsetsController(getWindow(),getWindow().getDecorView()).hide(WindowInsetsCompat.Type.systemBars());
        // LayoutParams(-1, -1) makes the web view fill binding.web in both directions.
        mAgentWeb = AgentWeb.with((Activity) context)
                .setAgentWebParent( binding.web, new LinearLayout.LayoutParams(-1, -1))
                .useDefaultIndicator(ThemeColors.resolveColor(context,androidx.   appcompat. R.attr.  colorPrimary,R.color.gray_200))
                .setWebChromeClient(mWebChromeClient)
                .setWebViewClient(mWebViewClient)
                .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.DISALLOW)//不允许打开其他应用
                .interceptUnkownUrl()//拦截找不到相关页面的Scheme
                .setWebView( new AgentWebView(context)).createAgentWeb()//创建AgentWeb
                .ready()
                .go(getIntent().getStringExtra(stringDecrypt("", 85)));
        mAgentWeb.getWebCreator().getWebView().setOverScrollMode(WebView.OVER_SCROLL_NEVER);
        // Pinch zoom stays enabled while the on-screen zoom buttons are hidden.
        mAgentWeb.getWebCreator().getWebView().getSettings().setBuiltInZoomControls(true);
        mAgentWeb.getWebCreator().getWebView().getSettings().setDisplayZoomControls(false);
        mAgentWeb.getWebCreator().getWebView().getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING);
        // Wide viewport and overview mode, together with an initial scale of 1 percent that the
        // WebView raises to its minimum, open pages zoomed out to their full width.
        mAgentWeb.getWebCreator().getWebView().getSettings().setUseWideViewPort(true);
        mAgentWeb.getWebCreator().getWebView().getSettings().setLoadWithOverviewMode(true);
        mAgentWeb.getWebCreator().getWebView().setInitialScale(1);
    }

    /**
     * The super call is skipped on purpose: back either pops web history or finishes the activity
     * directly.
     */
    @SuppressLint("MissingSuperCall")
    @Override
    public void onBackPressed() {
        if (mAgentWeb.getWebCreator().getWebView().canGoBack()){
            mAgentWeb.getWebCreator().getWebView().goBack();
        }else {
            finish();
        }
    }

    @Override
    public void onDestroy() {
        // The WebView is destroyed before super.onDestroy so it is released while the activity
        // still exists.
        mAgentWeb.getWebCreator().getWebView().destroy();
        super.onDestroy();
    }

}
