/*
 * Shows the user's favorite apps in a refreshable list, where a tap opens AppDetailsActivity and a
 * long press offers removal. initActivity styles the header cards, takes the shared FavoriteStore
 * and wires pull-to-refresh, then calls initData. initData copies the store's favorites into
 * favoriteList and builds a fresh adapter around that copy. Removal updates both the store and the
 * local copy, so the list stays in step without a reload.
 */
package com.app.video;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.app.bbrjk.adapter.LoveAppListAdapter;
import com.app.bbrjk.base.BaseActivity;
import com.app.bbrjk.databinding.ActivityIconBinding;
import com.app.utils.FavoriteStore;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import java.util.ArrayList;
import java.util.HashMap;

import utils.CacheUtils;

public class IconActivity extends BaseActivity<ActivityIconBinding> {
    private FavoriteStore favoriteManager;
    private ArrayList<HashMap<String, Object>> favoriteList;
    private LoveAppListAdapter appListAdapter;

    @Override
    public void initActivity(Bundle instance) {
        binding.back.setOnClickListener(event -> {
            onBackPressed();
        });
        CacheUtils.setCornerRadius(context, binding.cardOne, 18, 18, 0, 0);
        CacheUtils.setCornerRadius(context, binding.cardTwo, 24, 24, 24, 24);
        // Must be assigned before either initData call, because initData reads
        // favoriteManager.favorites.
        favoriteManager = FavoriteStore.getInstance(this);
        binding.srl.setOnRefreshListener(event -> {
            initData();
            // initData runs synchronously, so the refresh indicator can be stopped as soon as it
            // returns.
            binding.srl.finishRefresh();
        });
        initData();
    }

    public static void onBackClick(IconActivity activity, View view) {
        activity.onBackPressed();
    }

    private void initData() {
        /* 显示收藏列表 */
        favoriteList = new ArrayList<>(favoriteManager.favorites);
        // Animates the layout change caused by attaching the new adapter at the end of this
        // method.
        TransitionManager.beginDelayedTransition(binding.getRoot(), new AutoTransition());
        appListAdapter = new LoveAppListAdapter(favoriteList);
        appListAdapter.setOnItemClickListener((view, map, position) -> {
            Intent intent = new Intent(context, AppDetailsActivity.class);
            // String.valueOf turns a missing map entry into the text "null" instead of throwing,
            // so the details screen always receives a string.
            intent.putExtra(stringDecrypt("", 35), String.valueOf(map.get(stringDecrypt("", 35))));
            intent.putExtra(stringDecrypt("", 35), String.valueOf(map.get(stringDecrypt("", 35))));
            intent.putExtra(stringDecrypt("", 35), String.valueOf(map.get(stringDecrypt("", 35))));
            intent.putExtra(stringDecrypt("", 35), String.valueOf(map.get(stringDecrypt("", 35))));
            intent.putExtra(stringDecrypt("", 35), String.valueOf(map.get(stringDecrypt("", 35))));
            startActivity(intent);
        });
        appListAdapter.setOnLongItemClickListener((view, map, position) -> {
            // The buttons get null listeners here and real ones in the show listener, because
            // getButton only returns them once the dialog is shown; the custom handlers then call
            // dismiss themselves.
            AlertDialog dialog = new MaterialAlertDialogBuilder(context)
                    .setPositiveButton(stringDecrypt("", 35), null)
                    .setNegativeButton(stringDecrypt("", 35), null)
                    .create();
            /* 提示对话框标题 */
            dialog.setTitle(stringDecrypt("", 35));
            /* 提示信息 */
            dialog.setMessage(stringDecrypt("", 35) + map.get(stringDecrypt("", 35)) + stringDecrypt("", 35));
            dialog.setOnShowListener(dialogInterface -> {
                View btnPositive = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
                View btnNegative = dialog.getButton(AlertDialog.BUTTON_NEGATIVE);
                btnPositive.setOnClickListener(v -> {
                    dialog.dismiss();
                    /* 从收藏夹中移除 */
                    favoriteManager.removeFavorite(String.valueOf(map.get(stringDecrypt("", 35))));
                    /* 从列表中移除 */
                    favoriteList.remove(position);
                    appListAdapter.notifyItemRemoved(position);
                    // Rebinds the rows that shifted up so their bound positions stay correct, e.g.
                    // positions 2 to 3 (count 2) in the example above; skipped when the last row
                    // was removed, since the count would be zero.
                    if (position != favoriteList.size()) {
                        appListAdapter.notifyItemRangeChanged(position, favoriteList.size() - position);
                    }
                });
                btnNegative.setOnClickListener(v -> dialog.dismiss());
            });
            dialog.show();
        });
        binding.rv.setAdapter(appListAdapter);
    }

    /* 解码混淆字符串：先按十六进制还原字节，再做链式异或 */
    public static String stringDecrypt(String encrypted, int key) {
        // Reads the input as character pairs, each giving one byte: the first character's lookup
        // index fills the high four bits and the second's the low four, and an odd trailing
        // character is dropped. Any exception is printed and an empty string returned.
        try {
            int length = encrypted.length() / 2;
            char[] chars = encrypted.toCharArray();
            byte[] bytes = new byte[length];
            for (int index = 0; index < length; index++) {
                int charIndex = index * 2;
                int high = "".indexOf(chars[charIndex]) << 4;
                bytes[index] = (byte) ("".indexOf(chars[charIndex + 1]) | high);
            }
            // Each later byte is XORed with the previously decoded byte and this key-derived mask,
            // so every output byte depends on all the bytes before it.
            byte mask = (byte) (key ^ 0x30);
            byte current = (byte) (bytes[0] ^ 0x7e);
            bytes[0] = current;
            for (int index = 1; index < length; index++) {
                current = (byte) (current ^ bytes[index] ^ mask);
                bytes[index] = current;
            }
            return new String(bytes, "");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
