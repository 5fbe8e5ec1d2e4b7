/*
 * Search screen: when the user submits a non-empty query from the keyboard, it either fetches a
 * configured endpoint in the background or offers a chooser over FirstActivity.lanzou entries and
 * requests the first link of the picked one. initActivity styles the bars and cards and then calls
 * initData, which registers handleSearchAction on the search field, so searching works only after
 * initActivity has run. Responses go to DispatchCallback or SearchRequestCallback, which receive
 * this activity and can reach its state through the static get/set pairs. Header names, config
 * keys, the service name and the dialog labels all come from stringDecrypt with key 2.
 */
package com.app.video;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebSettings;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.view.ViewCompat;

import com.app.bbrjk.base.BaseActivity;
import com.app.bbrjk.databinding.ActivitySearchAppBinding;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.Executors;

import http.HttpRequest;
import utils.CacheUtils;

public class SearchAppActivity extends BaseActivity<ActivitySearchAppBinding> {
    private HashMap<String,Object> map = new HashMap<>();
    /**
     * Emptied at the start of each configured-endpoint search, before that request is enqueued.
     */
    private ArrayList<HashMap<String,Object>> listmap = new ArrayList<>();
    private ArrayList<HashMap<String,Object>> list= new ArrayList<>();
    private String keyword;
    /**
     * Written only by onDialogItemClick, with the first link of the chosen entry; it can be read
     * back through getUrl, and it has no setter.
     */
    private String url;
    private String userId;
    private String fileId;
    private String page;
    private String category;
    private String token;
    private String reply;
    private String upUrl;
    private void initData() {

       binding.searchText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                return handleSearchAction(v, actionId, event);
            }
        });

    }

    void onBackClick(View v) {
        onBackPressed();
    }

    private void loadSearchResults() {
        // Runs on the executor thread started in handleSearchAction, so the clear and the request
        // setup happen off the main thread.
        listmap.clear();
        HttpRequest httpRequest = new HttpRequest();
        // Endpoint comes from the shared FirstActivity.config map; String.valueOf turns a missing
        // entry into the text "null" rather than throwing.
        httpRequest.url = String.valueOf(FirstActivity.config.get(stringDecrypt("",2)));
        httpRequest.addHeader(stringDecrypt("",2), WebSettings.getDefaultUserAgent(context));
        // DispatchCallback gets the code 3 and this activity and handles the response
        // asynchronously.
        httpRequest.build().enqueue(new DispatchCallback(3,SearchAppActivity.this));
    }

    private void onDialogItemClick(DialogInterface dialog, int pos) {
        // The checked row is read from the dialog's list view because pos is the positive button's
        // identifier, not a row index.
        ListView listView = ((AlertDialog) dialog).getListView();
        int lastPosition = listView.getCheckedItemPosition();
        // -1 means no row is checked, in which case no request is made.
        if (lastPosition != -1) {
            // The entry's value is serialized back to JSON and parsed as ArrayList<String>,
            // converting whatever object Gson produced into a string list; only element 0 is used,
            // so the list must not be empty.
            url = new Gson().<ArrayList<String>>fromJson(new Gson().toJson(FirstActivity.lanzou.get(lastPosition).get(stringDecrypt("",2))), new StringListToken().getType()).get(0);
            CacheUtils.showLoading(context);
            HttpRequest httpRequest = new HttpRequest();
            httpRequest.url = url;
            httpRequest.addHeader(stringDecrypt("",2), WebSettings.getDefaultUserAgent(context));
            httpRequest.build().enqueue(new SearchRequestCallback( SearchAppActivity.this , lastPosition));
        }
    }

    private boolean handleSearchAction(TextView v, int actionId, KeyEvent event) {
        // Only the keyboard's search action is handled; returning false for any other action
        // leaves it to the default editor behaviour.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            if (!TextUtils.isEmpty(String.valueOf(binding.searchText.getText()))) {
                InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(stringDecrypt("",2));
                if (imm.isActive()) {
                    imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
                }
                // A query equal to the configured value selects the endpoint search; the + ""
                // makes a missing entry compare as the text "null".
                if (String.valueOf(binding.searchText.getText()).equals(FirstActivity.config.get(stringDecrypt("",2)) + "")) {
                    CacheUtils.showLoading(context);
                    Executors.newSingleThreadExecutor().execute(() -> loadSearchResults());
                } else {
                    // Labels are built in FirstActivity.lanzou order, so a checked row index maps
                    // straight back to the same entry in onDialogItemClick.
                    String[] strarr_lanzou=new String[FirstActivity.lanzou.size()];
                    for (int i=0;i<FirstActivity.lanzou.size();i++){
                        strarr_lanzou[i]=FirstActivity.lanzou.get(i).get(stringDecrypt("",2))+"";
                    }
                    // Row 0 is preselected and item taps have a null listener, so tapping only
                    // moves the check; the request starts from the positive button.
                    AlertDialog alertDialog= new MaterialAlertDialogBuilder(context).setPositiveButton(stringDecrypt("",2), (dialog, which) -> onDialogItemClick(dialog, which)).setNegativeButton(stringDecrypt("",2),null).setSingleChoiceItems(strarr_lanzou,0,null).create();
                    alertDialog.setTitle(stringDecrypt("",2));
                    alertDialog.show();
                    WindowManager.LayoutParams p = alertDialog.getWindow().getAttributes();
                    // Integer division runs first: a 1080 px screen gives 1080/10*9 = 972, and
                    // 1085 px also gives 108*9 = 972.
                    p.width = context.getResources().getDisplayMetrics().widthPixels/10*9;
                    alertDialog.getWindow().setAttributes(p);
                    alertDialog.getWindow().setWindowAnimations(R.style.BottomDialogAnimation);
                }
            }
            // Consumes the search action even when the field is empty, so an empty query does
            // nothing.
            return true;
        }
        return false;
    }

    public static String stringDecrypt(String encryptString,int key)  {
          {
            try {
                // Input is read as character pairs, each pair forming one byte (upper nibble
                // shifted left by 4, OR lower nibble); halving the length drops an odd trailing
                // character.
                byte[] ciphertext = new byte[encryptString.length() / 2];
                char[] chars = encryptString.toCharArray();

                // 十六进制解码
                for (int i = 0; i < ciphertext.length; i++) {
                    int pos = i * 2;
                    int upperNibble = "".indexOf(chars[pos]);
                    int lowerNibble = "".indexOf(chars[pos + 1]);

                    ciphertext[i] = (byte)(upperNibble << 4 | lowerNibble);
                }

                // With key 2, as every call in this class passes, passKey is 2 ^ 0x6B = 0x69.
                int passKey = key ^ 0x6B;
                int seed = 0x14;

                // 链式异或解密
                int prevByte = seed ^ ciphertext[0];
                ciphertext[0] = (byte)prevByte;

                for (int i = 1; i < ciphertext.length; i++) {
                    int currentByte = ciphertext[i];
                    // Sign extension of negative bytes only sets high bits, which the (byte) cast
                    // drops, so the low 8 bits stay correct.
                    prevByte = currentByte ^ prevByte ^ passKey;
                    ciphertext[i] = (byte)prevByte;
                }

                return new String(ciphertext, "");
            } catch (Exception e) {
                e.printStackTrace();
                return "";
            }
        }
    }
    /**
     * These static pairs let collaborating callbacks read and replace this instance's private
     * state; getters return the live field, and setters swap the reference, so a collection
     * fetched before a set no longer tracks the field.
     */
    public static HashMap<String, Object> getMap(SearchAppActivity activity) {
        return activity.map;
    }

    public static void setMap(SearchAppActivity activity, HashMap<String, Object> map) {
        activity.map = map;
    }

    public static ArrayList<HashMap<String, Object>> getListmap(SearchAppActivity activity) {
        return activity.listmap;
    }

    public static void setListmap(SearchAppActivity activity, ArrayList<HashMap<String, Object>> listmap) {
        activity.listmap = listmap;
    }

    public static ArrayList<HashMap<String, Object>> getList(SearchAppActivity activity) {
        return activity.list;
    }

    public static void setList(SearchAppActivity activity, ArrayList<HashMap<String, Object>> list) {
        activity.list = list;
    }

    public static String getUrl(SearchAppActivity activity) {
        return activity.url;
    }

    public static String getKeyword(SearchAppActivity activity) {
        return activity.keyword;
    }

    public static void setKeyword(SearchAppActivity activity, String keyword) {
        activity.keyword = keyword;
    }

    public static String getUserId(SearchAppActivity activity) {
        return activity.userId;
    }

    public static void setUserId(SearchAppActivity activity, String userId) {
        activity.userId = userId;
    }

    public static String getFileId(SearchAppActivity activity) {
        return activity.fileId;
    }

    public static void setFileId(SearchAppActivity activity, String fileId) {
        activity.fileId = fileId;
    }

    public static String getPage(SearchAppActivity activity) {
        return activity.page;
    }

    public static void setPage(SearchAppActivity activity, String page) {
        activity.page = page;
    }

    public static String getCategory(SearchAppActivity activity) {
        return activity.category;
    }

    public static void setCategory(SearchAppActivity activity, String category) {
        activity.category = category;
    }

    public static String getToken(SearchAppActivity activity) {
        return activity.token;
    }

    public static void setToken(SearchAppActivity activity, String token) {
        activity.token = token;
    }

    public static String getReply(SearchAppActivity activity) {
        return activity.reply;
    }

    public static void setReply(SearchAppActivity activity, String reply) {
        activity.reply = reply;
    }

    public static String getUpUrl(SearchAppActivity activity) {
        return activity.upUrl;
    }

    public static void setUpUrl(SearchAppActivity activity, String upUrl) {
        activity.upUrl = upUrl;
    }

    @Override
    public void initActivity(Bundle savedInstanceState) {
        ImmersionBar immersionBar = ImmersionBar.with(this);
        // Dark status-bar text and navigation icons are used whenever the configuration's uiMode
        // is anything other than 33.
        immersionBar.statusBarDarkFont(getResources().getConfiguration().uiMode != 33);
        immersionBar.navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33);
        immersionBar.init();
        // Window insets applied to binding.rv are handled by an InsetsListener built from this
        // activity.
        ViewCompat.setOnApplyWindowInsetsListener(binding.rv, new InsetsListener(SearchAppActivity.this));
        binding.back.setOnClickListener(v -> onBackClick(v));
        // cardOne gets radius 18 on two corners and 0 on the other two; cardTwo gets 24 on all
        // four.
        CacheUtils.setCornerRadius(context,binding.cardOne,18, 18, 0, 0);
        CacheUtils.setCornerRadius(context ,binding.cardTwo,24, 24, 24, 24);
        // initData runs after the rest of the setup and attaches the search listener that drives
        // every request here.
        initData();
    }

}
