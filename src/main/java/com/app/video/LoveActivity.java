/*
 * Lists the user's favorite apps from FavoriteStore in a refreshable list. A tap opens the app's
 * details, and a long press offers removal. initActivity wires the listeners and fills the list
 * once, and each pull-to-refresh rebuilds both the list and the adapter from the store. Removal
 * asks for confirmation in an alert dialog, then deletes the entry from the store and the local
 * list and updates the adapter. The static methods let listener classes such as LoveItemListener
 * and ButtonClickListener reach the private handlers.
 */
package com.app.video;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.app.bbrjk.adapter.LoveAppListAdapter;
import com.app.bbrjk.base.BaseActivity;
import com.app.bbrjk.databinding.ActivityLoveBinding;
import com.app.utils.FavoriteStore;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;

import utils.CacheUtils;

public class LoveActivity extends BaseActivity <ActivityLoveBinding> {
    /**
     * A copy of the store's favorites shown by the adapter; a removal updates both this list and
     * the store.
     */
    private ArrayList<HashMap<String, Object>> favoriteList;
    private LoveAppListAdapter appListAdapter;
    private FavoriteStore favoriteManager;
    @Override
    public void initActivity(Bundle savedInstanceState) {
        // ViewClickDispatcher is given index 7 for the back button.
        binding.back.setOnClickListener(new ViewClickDispatcher(7, this));
        CacheUtils.setCornerRadius(context, binding.cardOne, 18, 18, 0, 0);
        CacheUtils.setCornerRadius(context, binding.cardTwo, 24, 24, 24, 24);
        // favoriteManager must be set before initData, which reads its favorites.
        favoriteManager = FavoriteStore.getInstance(this);
        // LoveItemListener is reused with index 0 for refresh, 1 for item clicks and 2 for long
        // clicks.
        binding.srl.setOnRefreshListener(new LoveItemListener(this,0));
        initData();
    }
    private void initData() {
        // Copying into a new ArrayList keeps list removals from touching the store's collection;
        // the store changes only through removeFavorite.
        favoriteList = new ArrayList<>(favoriteManager.favorites);
        // The transition animates the layout change caused by swapping in a new adapter.
        TransitionManager.beginDelayedTransition(binding.getRoot(), new AutoTransition());
        // A new adapter is built on every refresh, so both item listeners are reattached each
        // time.
        appListAdapter = new LoveAppListAdapter(favoriteList);
        appListAdapter.setOnItemClickListener(new LoveItemListener(this,1));
        appListAdapter.setOnLongItemClickListener(new LoveItemListener(this,2));
        binding.rv.setAdapter(appListAdapter);
    }
    private void handleBackClick(View view) {
        onBackPressed();
    }
    private void handleOpenAppDetails(View view, HashMap item, int position) {
        // Five extras are copied from the item, each under a key from stringDecrypt with key 105;
        // String.valueOf turns an absent entry into the text null.
        Intent intent = new Intent(context, AppDetailsActivity.class);
        intent.putExtra(stringDecrypt("", 105), String.valueOf(item.get(stringDecrypt("", 105))));
        intent.putExtra(stringDecrypt("", 105), String.valueOf(item.get(stringDecrypt("", 105))));
        intent.putExtra(stringDecrypt("", 105), String.valueOf(item.get(stringDecrypt("", 105))));
        intent.putExtra(stringDecrypt("", 105), String.valueOf(item.get(stringDecrypt("", 105))));
        intent.putExtra(stringDecrypt("", 105), String.valueOf(item.get(stringDecrypt("", 105))));
        startActivity(intent);
    }
    private void handleRemoveFavorite(AlertDialog dialog, HashMap appItem, int position, View view) {
        dialog.dismiss();
        // The store entry is removed by a value read from the item, which is separate from
        // removing the row below.
        favoriteManager.removeFavorite(String.valueOf(appItem.get(stringDecrypt("", 105))));
        // position is the one captured at long press and must still match favoriteList at
        // confirmation time.
        favoriteList.remove(position);
        appListAdapter.notifyItemRemoved(position);
        int listSize = favoriteList.size();
        // Rows after the removed one move up and need rebinding. With 5 items and position 1
        // removed, the size is 4 and rows 1 to 3 are refreshed. Removing the last row, position 4,
        // leaves size 4 equal to position, so nothing else is notified.
        if (position != listSize) {
            appListAdapter.notifyItemRangeChanged(position, listSize - position);
        }
    }
    private static void handleDismiss(AlertDialog dialog, View view) {
        dialog.dismiss();
    }
    private void handleSetupButtons(AlertDialog dialog, HashMap appItem, int position, DialogInterface dialogInterface) {
        // getButton works only once the dialog is shown, which is why this setup runs from the
        // show listener.
        View positiveButton = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
        View negativeButton = dialog.getButton(AlertDialog.BUTTON_NEGATIVE);
        // Listeners set directly on the buttons replace the builder's click handling, so the
        // dialog stays open until the handlers dismiss it.
        positiveButton.setOnClickListener(new ButtonClickListener(this,dialog,appItem,position,1));
        negativeButton.setOnClickListener(new AlertDialogDismissListener(dialog,1));
    }
    private void handleShowItemOptions(View view, HashMap appItem, int position) {
        // Both buttons are created with null listeners; their real actions are attached after
        // show.
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(context)
                .setPositiveButton(stringDecrypt("", 105), null)
                .setNegativeButton(stringDecrypt("", 105), null);
        AlertDialog dialog = builder.create();
        dialog.setTitle(stringDecrypt("", 105));
        // The message is a decoded prefix, then the item's value for a decoded key, then a decoded
        // suffix.
        dialog.setMessage(stringDecrypt("", 105) + appItem.get(stringDecrypt("", 105)) + stringDecrypt("", 105));
        dialog.setOnShowListener(new AlertDialogShowListener(this,dialog, appItem,position,1));
        dialog.show();
    }
    private void handleRefresh(RefreshLayout event) {
        // The reload from the store is synchronous, so the refresh indicator can be finished
        // straight after it.
        initData();
        binding.srl.finishRefresh();
    }
    public static void refreshData(LoveActivity loveActivity, RefreshLayout event) {
        loveActivity.handleRefresh(event);
    }
    public static void removeFavorite(LoveActivity loveActivity, AlertDialog dialog, HashMap appItem, int position, View v) {
        loveActivity.handleRemoveFavorite(dialog,appItem,position,v);
    }
    public static void setupDialogButtons(LoveActivity loveActivity, AlertDialog dialog, HashMap appItem, int position, DialogInterface dialogInterface) {
        loveActivity.handleSetupButtons(dialog,appItem,position,dialogInterface);
    }
    public static void dismissDialog(AlertDialog dialog, View v) {
        handleDismiss(dialog,v);
    }
    public static void showItemOptions(LoveActivity loveActivity, View v, HashMap appItem,int position) {
        loveActivity.handleShowItemOptions(v,appItem,position);
    }
    public static void openAppDetails(LoveActivity loveActivity, View v,HashMap appItem,int position) {
        loveActivity.handleOpenAppDetails(v,appItem,position);
    }
    public static void onBackClick(LoveActivity loveActivity, View view) {
        loveActivity.handleBackClick(view);
    }
    // Decodes a hex string whose bytes are XOR-chained with the given key
    public static String stringDecrypt(String decryptStr , int key){
        try{
            String string = "";
            // Same scheme as LanzouFolderActivity.stringDecrypt with different constants: the key
            // is XORed with 100 and the first byte with 0x19.
            int keyOne = key ^ 100;
            char[] cs = decryptStr.toCharArray();byte[] bytes = new byte[decryptStr.length() / 2];
            for (int i = 0; i < bytes.length; i++) bytes[i] = (byte) ((string.indexOf(cs[2 * i]) << 4) | (string.indexOf(cs[2 * i + 1])));
            byte v2 = (byte) (bytes[0] ^ 0x19);bytes[0] = v2;
            for (int i = 1; i < bytes.length; i++) {v2 = (byte) (v2 ^ bytes[i] ^ keyOne);bytes[i] = v2;}
            return new String(bytes, string);
        }catch (Exception e){
            // Any failure is printed and yields an empty string.
            e.printStackTrace();
            return "";
        }
    }
}
