/*
 * Shows a web page whose URL and title come from the intent, and routes page downloads into Aria
 * before opening DownActivity. initActivity builds the AgentWeb view inside binding.scroll and
 * attaches the page, chrome and download listeners, so it must run before onBackPressed, which
 * reads mAgentWeb. A three-row list in a switch card, built from parallel label and description
 * arrays, hands its clicks to BrowserItemClickListener. Tapping the icon card shows that switch
 * card, and tapping the overlay or a row swaps back. Back presses walk the WebView history before
 * closing the activity.
 */
package com.app.video;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.app.bbrjk.adapter.SwitchListAdapter;
import com.app.bbrjk.base.BaseActivity;
import com.app.bbrjk.base.BaseAdapter;
import com.app.bbrjk.databinding.ActivityBrowserBinding;
import com.arialyy.aria.core.Aria;
import com.gyf.immersionbar.ImmersionBar;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.DefaultWebClient;
import com.just.agentweb.WebChromeClient;
import com.just.agentweb.WebViewClient;

import java.util.ArrayList;
import java.util.HashMap;

import storage.FileUtils;
import utils.CacheUtils;

public class BrowserDownActivity extends BaseActivity<ActivityBrowserBinding> {

    /**
     * Created in initActivity; onBackPressed reads it without a null check.
     */
    public AgentWeb mAgentWeb;
    private WebViewClient mWebViewClient = new PageStartWebViewClient(1);
    private WebChromeClient mWebChromeClient = new BrowserChromeClient();

    @Override
    public void initActivity(Bundle savedInstanceState) {
        ImmersionBar bar = ImmersionBar.with(this);
        bar.transparentNavigationBar();
        bar.statusBarColor(R.color.transparent);
        bar.fitsSystemWindows(true);
        bar.statusBarDarkFont(false);
        // Compares the whole uiMode value with 33, so any other mode or type combination takes the
        // dark-icon branch.
        if (getResources().getConfiguration().uiMode == 33) {
            bar.navigationBarDarkIcon(false);
        } else {
            bar.navigationBarDarkIcon(true);
        }
        // The ImmersionBar settings above only take effect once init applies them.
        bar.init();
        binding.back.setOnClickListener(v -> onBackClicked((View) v));
        binding.title.setText(getIntent().getStringExtra(stringDecrypt("", 120)));
        // Fills binding.scroll (-1 is MATCH_PARENT), opens other pages directly in the same view,
        // intercepts unknown URL schemes, then starts loading the URL taken from the intent.
        mAgentWeb = AgentWeb.with(this)
                .setAgentWebParent(binding.scroll, new LinearLayout.LayoutParams(-1, -1))
                .useDefaultIndicator(getResources().getColor(R.color.colorPrimary))
                .setWebChromeClient(mWebChromeClient)
                .setWebViewClient(mWebViewClient)
                .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.DERECT)
                .interceptUnkownUrl()
                .createAgentWeb()
                .ready()
                .go(getIntent().getStringExtra(stringDecrypt("", 120)));
        // 2 is View.OVER_SCROLL_NEVER, so the page shows no overscroll edge effect.
        mAgentWeb.getWebCreator().getWebView().setOverScrollMode(2);
        mAgentWeb.getWebCreator().getWebView().setDownloadListener(new BrowserDownloadListener(this, 2));

        // samplename and sampledesc are parallel: entry w of each forms row w, so both arrays must
        // keep the same length.
        String[] samplename = {stringDecrypt("", 120), stringDecrypt("", 120), stringDecrypt("", 120)};
        String[] sampledesc = {"", "", ""};
        ArrayList<HashMap<String, Object>> vMap = new ArrayList<>();
        for (int w = 0; w < samplename.length; w++) {
            HashMap<String, Object> vItem = new HashMap<>();
            vItem.put(stringDecrypt("", 120), samplename[w]);
            vItem.put(stringDecrypt("", 120), sampledesc[w]);
            vMap.add(vItem);
        }
        BaseAdapter<HashMap<String, Object>> vAdapter = new SwitchListAdapter(vMap);
        // The listener receives the same samplename array that onSwitchItemClicked later compares
        // row labels against.
        vAdapter.setOnItemClickListener(new BrowserItemClickListener(this, samplename, 1));
        binding.switchRv.setAdapter(vAdapter);

        // The two card arguments go to CacheUtils.transition in opposite orders here and in the
        // two helpers below, giving one animation per direction.
        binding.switchLayout.setOnClickListener(v -> hideSwitchLayout((View) v));
        binding.iconCard.setOnClickListener(v -> showIconCard((View) v));

        initData();
    }

    @Override
    public void onBackPressed() {
        // Steps back through the page history first; the activity closes only when there is no
        // earlier page.
        if (mAgentWeb.getWebCreator().getWebView().canGoBack()) {
            mAgentWeb.getWebCreator().getWebView().goBack(); //goBack()表示返回WebView的上一页面
        } else {
            finish();
        }
    }

    private void onBackClicked(View _view) {
        onBackPressed();
    }

    /**
     * Queues _url with Aria, skipping its permission and occupied-path checks, and stores an
     * intent extra as the task's extension field. The target path is joined from the storage root,
     * a resource string and an intent extra.
     */
    void downloadFile(String _url, String _userAgent, String _contentDisposition, String _mimeType, long _contentLength) {
        Aria.download(context)
                .load(_url)
                .ignoreCheckPermissions()
                .ignoreFilePathOccupy()
                .setExtendField(getIntent().getStringExtra(stringDecrypt("", 120)))
                .setFilePath(FileUtils.getRootPath() + stringDecrypt("", 120) + getString(R.string.dijber) + stringDecrypt("", 120) + getIntent().getStringExtra(stringDecrypt("", 120)))
                .create();
        // DownActivity opens as soon as create() returns, without waiting for the transfer.
        startActivity(new Intent(context, DownActivity.class));
    }

    void onSwitchItemClicked(String[] samplename, View _view, HashMap<String, Object> _data, int _position) {
        // Hides the overlay and swaps the cards back, the same steps as hideSwitchLayout.
        binding.switchLayout.setVisibility(View.INVISIBLE);
        CacheUtils.transition(binding.getRoot(), binding.switchCard, binding.iconCard);
        if (samplename[0]
                .equals(_data.get(stringDecrypt("", 120))))
            ;
        if (samplename[1]
                .equals(_data.get(stringDecrypt("", 120))))
            ;
    }

    private void hideSwitchLayout(View _view) {
        binding.switchLayout.setVisibility(View.INVISIBLE);
        CacheUtils.transition(binding.getRoot(), binding.switchCard, binding.iconCard);
    }

    private void showIconCard(View _v) {
        binding.switchLayout.setVisibility(View.VISIBLE);
        CacheUtils.transition(binding.getRoot(), binding.iconCard, binding.switchCard);
    }

    /**
     * Turns each pair of input characters into one byte: the first character's position in an
     * alphabet string is the high nibble and the second's is the low nibble. An odd trailing
     * character is dropped. The bytes are then chained through XOR and decoded with the named
     * charset.
     */
    public static String stringDecrypt(String input, int key) {
        try {
            int len = input.length() / 2;
            final char[] chars = input.toCharArray();
            final byte[] data = new byte[len];
            for (int i = 0; i < len; i++) {
                data[i] = (byte) (("".indexOf(chars[2 * i]) << 4) | ""
                        .indexOf(chars[2 * i + 1]));
            }
            byte prev = (byte) 0x58;//密钥
            prev = (byte) (prev ^ data[0]);
            data[0] = prev;
            // With key 120 (0x78), the per-byte mask becomes 0x78 ^ 0x33 = 0x4B.
            key ^= 0x33;
            for (int i = 1; i < len; i++) {
                // Each output byte is the previous output XOR the input byte XOR the mask. For
                // example, if the first output is 0x48 and the next input is 0x20, the next output
                // is 0x48 ^ 0x20 ^ 0x4B = 0x23.
                prev = (byte) (prev ^ data[i] ^ key);
                data[i] = prev;
            }
            return new String(data, "");
        } catch (Exception e) {
            // Any failure in parsing or charset decoding is printed, and the caller gets an empty
            // string instead of an exception.
            e.printStackTrace();
            return "";
        }
    }

    private void initData() {
    }
}
