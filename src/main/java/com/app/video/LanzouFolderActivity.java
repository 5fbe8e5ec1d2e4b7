/*
 * Shows a remote folder whose address arrives as an Intent extra, in a pull-to-refresh layout, and
 * offers a bottom sheet that displays and copies the content text. A pull, or the automatic first
 * refresh, clears the folder, list and listmap collections and sends a request. Load-more
 * increments the page field and sends the same request again. FolderLoader handles both responses
 * asynchronously. The static methods are bridges: listener objects call them with the activity to
 * reach private handlers, and accessors let outside code read and replace the shared fields that
 * hold the parsed results.
 */
package com.app.video;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebSettings;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.core.view.ViewCompat;

import com.app.bbrjk.base.BaseActivity;
import com.app.bbrjk.databinding.ActivityLanzouFolderBinding;
import com.app.bbrjk.databinding.DialogTextBinding;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

import http.HttpRequest;
import utils.CacheUtils;

/**
 * The binding and context fields used throughout are not declared here and come from BaseActivity,
 * typed by the view-binding class.
 */
public class LanzouFolderActivity extends BaseActivity <ActivityLanzouFolderBinding>{
    /**
     * Of these five, only page is assigned inside this class, in onNextPageLoaded; all of them are
     * otherwise set only through the static setters, and page holds a decimal number kept as a
     * String.
     */
    private String type,key,folderId,upFolder,page;
    /**
     * map is replaced wholesale through setMap and is never cleared on reload, unlike listmap,
     * list and folder.
     */
    private HashMap<String,Object> map = new HashMap<>();
    /**
     * listmap, list and folder are emptied at the start of every full reload so a new load does
     * not append to old results; setList can swap in another list object, and the next reload
     * clears that one instead.
     */
    private ArrayList<HashMap<String,Object>> listmap = new ArrayList<>();
    private ArrayList<HashMap<String,Object>> list = new ArrayList<>();
    private ArrayList<HashMap<String,Object>> folder = new ArrayList<>();
    /**
     * map1 and listmap1 are likewise replaced only through their setters and survive a full reload
     * untouched.
     */
    private HashMap<String,Object> map1 = new HashMap<>();
    private ArrayList<HashMap<String,Object>> listmap1 = new ArrayList<>();
    private String str;
    /**
     * uid, reply and token are read and written only through the static accessors below; no method
     * of this class uses them itself.
     */
    private String uid;
    private String vip;
    private String reply;
    private String token;
    @Override
    public void initActivity(Bundle savedInstanceState) {
        ImmersionBar immersionBar = ImmersionBar.with(this);
        // Status bar text and navigation icons are dark unless uiMode equals exactly 33, which is
        // UI_MODE_TYPE_NORMAL (1) plus UI_MODE_NIGHT_YES (32); night mode combined with any other
        // type bits still gets dark icons.
        immersionBar.statusBarDarkFont(getResources().getConfiguration().uiMode != 33);
        immersionBar.navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33);
        immersionBar.init();
        // InsetsListener receives the activity itself and handles window insets for the list.
        ViewCompat.setOnApplyWindowInsetsListener(binding.rv, new InsetsListener(this));
        // The same listener class serves the back button and the content card, told apart only by
        // its second argument, 0 here and 1 below.
        binding.back.setOnClickListener(new LanzouFolderClickListener(this,0));
        // initData starts the first load at once, before the content card listener is attached.
        initData();
        binding.contentCard.setOnClickListener(new LanzouFolderClickListener(this,1));
    }
    private void initData() {
        // Pull-to-refresh and load-more each get their own RefreshListener instance, both built
        // around this activity.
        binding.srl.setOnRefreshListener(new RefreshListener(this));
        binding.srl.setOnLoadMoreListener(new RefreshListener(this));
        // autoRefresh fires the refresh callback without a user gesture, so the folder loads as
        // soon as the screen opens.
        binding.srl.autoRefresh();
    }
    private void handleBackClick(View view) {
        onBackPressed();
    }
    private void handleDialogShow(BottomSheetDialog dialog, DialogTextBinding dialogBinding, DialogInterface dialogInterface) {
        // requireNonNull turns a missing sheet container into an immediate NullPointerException
        // rather than a failure inside BottomSheetBehavior.from.
        FrameLayout v = Objects.requireNonNull(dialog.findViewById(R.id.design_bottom_sheet));
        BottomSheetBehavior<FrameLayout> b = BottomSheetBehavior.from(v);
        // Forcing STATE_EXPANDED opens the sheet at full height instead of its peek height.
        b.setState(BottomSheetBehavior.STATE_EXPANDED);
        b.addBottomSheetCallback(new SheetStateCallback(this,dialogBinding));
    }
    private static void handleDismiss(BottomSheetDialog dialog, View view) {
        dialog.dismiss();
    }
    private void handleCopyContent(BottomSheetDialog dialog, View view) {
        // The sheet is closed first, so the toast that follows appears over the activity.
        dialog.dismiss();
        // The service name, the clip label and the toast text all come from stringDecrypt with key
        // 42.
        ClipboardManager cm = (ClipboardManager) context.getSystemService(stringDecrypt("", 42));
        // String.valueOf turns a null text into the word null rather than throwing.
        ClipData mClipData = ClipData.newPlainText(stringDecrypt("", 42), String.valueOf(binding.content.getText()));
        cm.setPrimaryClip(mClipData);
        Toast.makeText(context, stringDecrypt("", 42), Toast.LENGTH_SHORT).show();
    }
    private void handleShowDetailSheet(View view) {
        // A fresh binding and dialog are built on every tap; nothing is reused between taps.
        DialogTextBinding dialogTextBinding = DialogTextBinding.inflate(LayoutInflater.from(context));
        BottomSheetDialog dialog = new BottomSheetDialog(context,R.style.BottomSheetTheme);
        dialog.setContentView(dialogTextBinding.getRoot());
        // handleDialogShow is reached through DialogShowListener once the sheet is on screen.
        dialog.setOnShowListener(new DialogShowListener(this,dialog,dialogTextBinding,0));
        dialog.show();
        // The window is fetched after show, and the animation style is applied to that window.
        dialog.getWindow().setWindowAnimations(R.style.BottomSheetAnim);
        // The first two radii are 24 and the last two 0, so only one side of the sheet is rounded.
        CacheUtils.setCornerRadius(context, dialogTextBinding.getRoot(),24,24, 0, 0);
        dialogTextBinding.subTitle.setText(String.valueOf(binding.content.getText()));
        // button1 closes the sheet and button2 copies the text, each through the static bridges of
        // this class.
        dialogTextBinding.button1.setOnClickListener(new DismissClickListener(dialog,0));
        dialogTextBinding.button2.setOnClickListener(new CopyClickListener(1,this,dialog));
    }
    private void onFolderLoaded(RefreshLayout event) {
        // All three result lists are emptied before the request is sent, so they stay empty if the
        // request fails.
        listmap.clear();
        list.clear();
        folder.clear();
        try {
            HttpRequest r = new HttpRequest();
            // The folder address is read from the launching Intent on every request and never
            // stored in a field.
            r.url = getIntent().getStringExtra(stringDecrypt("", 42));
            // The header value is the device's default WebView user agent.
            r.addHeader(stringDecrypt("", 42), WebSettings.getDefaultUserAgent(context));
            // enqueue returns at once; FolderLoader with index 0 handles the full-load response.
            r.build().enqueue(new FolderLoader(this,0));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    private void onNextPageLoaded(RefreshLayout event) {
        try {
            // Example: page "3" becomes "4". The field changes before the request is sent; a null
            // or non-numeric page throws NumberFormatException, which is caught below, and no
            // request goes out.
            page = String.valueOf((Integer.parseInt(page)+1));
            HttpRequest r = new HttpRequest();
            // The URL is the same Intent extra as in a full load; the page number is not added to
            // it here.
            r.url = getIntent().getStringExtra(stringDecrypt("", 42));
            r.addHeader(stringDecrypt("", 42), WebSettings.getDefaultUserAgent(context));
            // Index 1 marks this as a load-more response for FolderLoader.
            r.build().enqueue(new FolderLoader(this,1));
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }
    // Decodes a hex string whose bytes are XOR-chained with the given key
    public static String stringDecrypt(String decryptStr , int key){
        try{
            String string = "";
            // keyOne mixes the caller's key with a fixed constant; it is applied to every byte
            // after the first.
            int keyOne = key ^ 113;
            // Two input characters make one output byte; with an odd length the last character is
            // ignored.
            char[] cs = decryptStr.toCharArray();byte[] bytes = new byte[decryptStr.length() / 2];
            // Each character becomes a 4-bit value from its position in the lookup string, high
            // nibble first.
            for (int i = 0; i < bytes.length; i++) bytes[i] = (byte) ((string.indexOf(cs[2 * i]) << 4) | (string.indexOf(cs[2 * i + 1])));
            // The first byte is only XORed with a fixed constant.
            byte v2 = (byte) (bytes[0] ^ 0x5c);bytes[0] = v2;
            // Each later byte is XORed with the previous decoded byte and keyOne, so decoding has
            // to run left to right.
            for (int i = 1; i < bytes.length; i++) {v2 = (byte) (v2 ^ bytes[i] ^ keyOne);bytes[i] = v2;}
            // The lookup string also serves as the charset name for building the result.
            return new String(bytes, string);
        }catch (Exception e){
            e.printStackTrace();
            return "";
        }
    }
    /**
     * From here on the static methods take the activity as an explicit argument so that listener
     * classes can invoke its private handlers.
     */
    public static void dismissDialog(BottomSheetDialog dialog, View view) {
        handleDismiss(dialog,view);
    }
    public static void showDetailSheet(LanzouFolderActivity lanzouFolderActivity, View view) {
        lanzouFolderActivity.handleShowDetailSheet(view);
    }
    public static void onDialogShow(LanzouFolderActivity lanzouFolderActivity, BottomSheetDialog dialog, DialogTextBinding binding, DialogInterface dialogInterface) {
        lanzouFolderActivity.handleDialogShow(dialog,binding,dialogInterface);
    }
    public static void copyContent(LanzouFolderActivity lanzouFolderActivity, BottomSheetDialog dialog, View view) {
        lanzouFolderActivity.handleCopyContent(dialog,view);
    }
    public static void onBackClick(LanzouFolderActivity lanzouFolderActivity, View view) {
        lanzouFolderActivity.handleBackClick(view);
    }
    public static void loadNextPage(LanzouFolderActivity lanzouFolderActivity, RefreshLayout event) {
        lanzouFolderActivity.onNextPageLoaded(event);
    }
    public static void loadFolder(LanzouFolderActivity lanzouFolderActivity, RefreshLayout event) {
        lanzouFolderActivity.onFolderLoaded(event);
    }
    /**
     * The getters return fields by reference; the collection getters hand out the live lists and
     * maps, so changes made through them affect this activity directly.
     */
    public static String getUpFolder(LanzouFolderActivity lanzouFolderActivity) {
        return lanzouFolderActivity.upFolder;
    }
    public static String getUserId(LanzouFolderActivity lanzouFolderActivity) {
        return lanzouFolderActivity.uid;
    }
    public static String getToken(LanzouFolderActivity lanzouFolderActivity) {
        return lanzouFolderActivity.token;
    }
    public static String getReply(LanzouFolderActivity lanzouFolderActivity) {
        return lanzouFolderActivity.reply;
    }
    public static String getPage(LanzouFolderActivity lanzouFolderActivity) {
        return lanzouFolderActivity.page;
    }
    public static HashMap getMap1(LanzouFolderActivity lanzouFolderActivity) {
        return lanzouFolderActivity.map1;
    }
    public static HashMap getMap(LanzouFolderActivity lanzouFolderActivity) {
        return lanzouFolderActivity.map;
    }
    public static String getType(LanzouFolderActivity lanzouFolderActivity) {
        return lanzouFolderActivity.type;
    }
    public static ArrayList getListmap1(LanzouFolderActivity lanzouFolderActivity) {
        return lanzouFolderActivity.listmap1;
    }
    /**
     * The setters replace whole values or collections; code that still holds the old collection
     * keeps the old object.
     */
    public static void setUpFolder(LanzouFolderActivity lanzouFolderActivity, String upFolderIn) {
        lanzouFolderActivity.upFolder = upFolderIn;
    }
    public static void setUserId(LanzouFolderActivity lanzouFolderActivity, String uid) {
        lanzouFolderActivity.uid = uid;
    }
    public static void setToken(LanzouFolderActivity lanzouFolderActivity, String token) {
        lanzouFolderActivity.token = token;
    }
    public static void setReply(LanzouFolderActivity lanzouFolderActivity, String reply) {
        lanzouFolderActivity.reply = reply;
    }
    public static void setPage(LanzouFolderActivity lanzouFolderActivity, String page) {
        lanzouFolderActivity.page = page;
    }
    public static void setMap1(LanzouFolderActivity lanzouFolderActivity, HashMap map1) {
        lanzouFolderActivity.map1 = map1;
    }
    public static void setMap(LanzouFolderActivity lanzouFolderActivity, HashMap map) {
        lanzouFolderActivity.map = map;
    }
    public static void setType(LanzouFolderActivity lanzouFolderActivity, String type) {
        lanzouFolderActivity.type = type;
    }
    public static void setListmap1(LanzouFolderActivity lanzouFolderActivity, ArrayList listmap1) {
        lanzouFolderActivity.listmap1 = listmap1;
    }
    public static void setList(LanzouFolderActivity lanzouFolderActivity, ArrayList list) {
        lanzouFolderActivity.list = list;
    }
    public static void setKey(LanzouFolderActivity lanzouFolderActivity, String key) {
        lanzouFolderActivity.key = key;
    }
    public static void setFolderId(LanzouFolderActivity lanzouFolderActivity, String folderId) {
        lanzouFolderActivity.folderId = folderId;
    }
    public static String getKey(LanzouFolderActivity lanzouFolderActivity) {
        return lanzouFolderActivity.key;
    }
    public static String getFolderId(LanzouFolderActivity lanzouFolderActivity) {
        return lanzouFolderActivity.folderId;
    }
    public static ArrayList getFolder(LanzouFolderActivity lanzouFolderActivity) {
        return lanzouFolderActivity.folder;
    }
    public static ArrayList getListmap(LanzouFolderActivity lanzouFolderActivity) {
        return lanzouFolderActivity.listmap;
    }
    public static ArrayList getList(LanzouFolderActivity lanzouFolderActivity) {
        return lanzouFolderActivity.list;
    }
}
