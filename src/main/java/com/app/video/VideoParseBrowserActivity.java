/*
 * Hosts an AgentWeb browser that opens the URL passed in the launching intent and lets the user
 * send the current page to a video-parsing source. The options menu offers a reload and a source
 * picker listing FirstActivity.movies_api; the chosen entry's value, followed by the current page
 * URL, becomes the target of the shared VideoSniffer singleton configured in getVideoUrl.
 * mAgentWeb is created in initActivity, and the back, pause, resume, destroy, reload and sniff
 * paths all dereference it, so they rely on initActivity having run. Private handlers reach
 * listener classes through public static perform* methods, and getAgentWeb exposes the browser.
 */
package com.app.video;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.media.CommonHelpers;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebSettings;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.app.bbrjk.base.BaseActivity;
import com.app.bbrjk.databinding.ActivityVideoParseBrowserBinding;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.gyf.immersionbar.ImmersionBar;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.AgentWebView;
import com.just.agentweb.DefaultWebClient;
import com.just.agentweb.WebChromeClient;
import com.just.agentweb.WebViewClient;

import java.util.Objects;

import parsetask.ParseTaskHelper;
import utils.CacheUtils;
import videoparse.SniffFilter;
import videoparse.VideoSniffer;

public class VideoParseBrowserActivity extends BaseActivity<ActivityVideoParseBrowserBinding> {
    /**
     * Null until initActivity builds it.
     */
    private AgentWeb mAgentWeb;
    private final WebViewClient mWebViewClient = new PageStartWebViewClient(3);
    /**
     * Handed to AgentWeb in initActivity.
     */
    private final WebChromeClient mWebChromeClient = new VideoParseBrowserChromeClient(this);

    /**
     * Reconfigures the one shared VideoSniffer on each call, overwriting its callback, filter and
     * URL, so a later call replaces the settings of an earlier one; the timeout is 15000 ms, i.e.
     * 15 s.
     */
    private void getVideoUrl(String str) {
        CacheUtils.showLoading(context);
        Toast.makeText(context, stringDecrypt("", 102), 0).show();
        // The cast requires the base class's context to be an Activity.
        Activity activity = (Activity) context;
        // Created lazily once and kept in a static field, so it keeps the first Activity it was
        // built with.
        if (VideoSniffer.instance == null) {
            VideoSniffer.instance = new VideoSniffer(activity);
        }
        VideoSniffer sniffer = VideoSniffer.instance;
        sniffer.timeout = 15000L;
        // The user agent is static and comes from the system default WebView agent.
        VideoSniffer.userAgent = WebSettings.getDefaultUserAgent(context);
        sniffer.callback = new ParseTaskHelper(1, this);
        sniffer.filter = new SniffFilter();
        // The target is the source value followed directly by the page URL: source P and page U
        // give PU, with no separator added.
        sniffer.url = CommonHelpers.newStringBuilder(str).append(mAgentWeb.getWebCreator().getWebView().getUrl()).toString();
        sniffer.start();
    }

    private void closeActivity(View view) {
        finish();
    }

    private void hideTip(View view) {
        // beginDelayedTransition must come before the visibility change so AutoTransition animates
        // it; 8 is View.GONE, which removes the tip from layout.
        TransitionManager.beginDelayedTransition(binding.getRoot(), new AutoTransition());
        binding.tipLayout.setVisibility(8);
    }

    private void onVideoSourceChosen(DialogInterface dialogInterface, int i) {
        // The list position follows the order strArr was built from movies_api, so it indexes
        // movies_api directly; -1 (nothing checked) is ignored, and because item 0 starts checked,
        // confirming without touching the list picks the first source.
        int checkedItemPosition = ((AlertDialog) dialogInterface).getListView().getCheckedItemPosition();
        if (checkedItemPosition != -1) {
            getVideoUrl(String.valueOf(FirstActivity.movies_api.get(checkedItemPosition).get(stringDecrypt("", 102))));
        }
    }

    // Decodes a string constant: two characters per byte, then an XOR chain keyed by the second argument.
    public static String stringDecrypt(String s, int i) {
        try {
            int length = s.length() / 2;
            char[] chars = s.toCharArray();
            byte[] bytes = new byte[length];
            for (int j = 0; j < length; j++) {
                int pos = j * 2;
                int high = "".indexOf(chars[pos]) << 4;
                bytes[j] = (byte) ("".indexOf(chars[pos + 1]) | high);
            }
            // Same chained XOR as in TaskActivity but with its own constants; any exception yields
            // "".
            byte key = (byte) (i ^ 0x21);
            byte prev = (byte) (bytes[0] ^ 0x4c);
            bytes[0] = prev;
            for (int j = 1; j < length; j++) {
                prev = (byte) (prev ^ bytes[j] ^ key);
                bytes[j] = prev;
            }
            return new String(bytes, "");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public static void performHideTip(VideoParseBrowserActivity activity, View view) {
        activity.hideTip(view);
    }

    public static void performVideoSourceChosen(VideoParseBrowserActivity activity, DialogInterface dialogInterface, int i) {
        activity.onVideoSourceChosen(dialogInterface, i);
    }

    public static void performCloseActivity(VideoParseBrowserActivity activity, View view) {
        activity.closeActivity(view);
    }

    /**
     * Returns null if called before initActivity.
     */
    public static AgentWeb getAgentWeb(VideoParseBrowserActivity activity) {
        return activity.mAgentWeb;
    }

    @Override
    public void initActivity(Bundle bundle) {
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.transparentStatusBar();
        immersionBar.titleBar(binding.toolbar);
        immersionBar.statusBarDarkFont(getResources().getConfiguration().uiMode != 33);
        immersionBar.navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33);
        immersionBar.init();
        binding.toolbar.setTitle(R.string.app_name);
        setSupportActionBar(binding.toolbar);
        ActionBar supportActionBar = getSupportActionBar();
        // Fails fast with a NullPointerException if the theme supplied no action bar.
        Objects.requireNonNull(supportActionBar);
        supportActionBar.setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        binding.toolbar.setNavigationOnClickListener(new VideoParseBrowserClickListener(this, 0));
        // The browser fills binding.web (-1 is MATCH_PARENT), uses the default progress indicator
        // and its own AgentWebView, applies AgentWeb's DISALLOW policy for opening other pages,
        // intercepts unknown URLs, and finally loads the intent's string extra.
        mAgentWeb = AgentWeb.with(this).setAgentWebParent(binding.web, new LinearLayout.LayoutParams(-1, -1)).useDefaultIndicator(ContextCompat.getColor(context, R.color.progressBar)).setWebView(new AgentWebView(context)).setWebChromeClient(mWebChromeClient).setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.DISALLOW).interceptUnkownUrl().createAgentWeb().ready().go(getIntent().getStringExtra(stringDecrypt("", 102)));
        // 2 is View.OVER_SCROLL_NEVER.
        mAgentWeb.getWebCreator().getWebView().setOverScrollMode(2);
        binding.tipHide.setOnClickListener(new VideoParseBrowserClickListener(this, 1));
    }

    @Override
    @SuppressLint({"MissingSuperCall"})
    public void onBackPressed() {
        // back() returns true when it navigated within the WebView history; only when it returns
        // false does the activity finish, and super is skipped, hence the SuppressLint.
        if (!mAgentWeb.back()) {
            supportFinishAfterTransition();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses and resumes the WebView together with the activity.
        mAgentWeb.getWebCreator().getWebView().onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        mAgentWeb.getWebCreator().getWebView().onResume();
    }

    @Override
    public void onDestroy() {
        // The WebView is destroyed before super.onDestroy and is unusable afterwards.
        mAgentWeb.getWebCreator().getWebView().destroy();
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Ids 0 and 1 are the values tested in onOptionsItemSelected; 2 is SHOW_AS_ACTION_ALWAYS.
        menu.add(0, 0, 0, stringDecrypt("", 102)).setIcon(R.drawable.ic_refresh_24dp).setShowAsAction(2);
        menu.add(0, 1, 0, stringDecrypt("", 102)).setShowAsAction(2);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        int itemId = menuItem.getItemId();
        // The two checks are independent ifs; any other id, such as the home arrow, goes on to
        // super.
        if (itemId == 0) {
            mAgentWeb.getWebCreator().getWebView().reload();
        }
        if (itemId == 1) {
            // Labels are built in movies_api order, so dialog positions line up with
            // onVideoSourceChosen.
            String[] strArr = new String[FirstActivity.movies_api.size()];
            for (int i = 0; i < FirstActivity.movies_api.size(); i++) {
                strArr[i] = String.valueOf(FirstActivity.movies_api.get(i).get(stringDecrypt("", 102)));
            }
            // The item listener is null, so tapping only moves the check mark; the positive button
            // acts through DialogClickListener, while the negative button just closes the dialog.
            AlertDialog create = new MaterialAlertDialogBuilder(context).setPositiveButton(stringDecrypt("", 102), new DialogClickListener(6, this)).setNegativeButton(stringDecrypt("", 102), null).setSingleChoiceItems(strArr, 0, null).create();
            create.setTitle(stringDecrypt("", 102));
            create.show();
        }
        return super.onOptionsItemSelected(menuItem);
    }
}
