/*
 * Shows a task screen whose texts, image and link target are looked up in the shared
 * FirstActivity.config map, with a list backed by FirstActivity.task. initActivity styles the
 * system bars, rounds the two cards and wires the back control, then calls initData to fill the
 * views and attach TaskClickListener instances to both buttons. The private handlers for going
 * back, opening the configured link and emptying a local file are reached from other classes only
 * through the public static perform* forwarders. Config keys and toast texts all come from
 * stringDecrypt.
 */
package com.app.video;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.media.CommonHelpers;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.app.bbrjk.adapter.TaskAdapter;
import com.app.bbrjk.base.BaseActivity;
import com.app.bbrjk.databinding.ActivityTaskBinding;
import com.bumptech.glide.Priority;
import com.gyf.immersionbar.ImmersionBar;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.HashMap;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import android.graphics.drawable.Drawable;
import jp.wasabeef.recyclerview.animators.SlideInUpAnimator;
import storage.FileUtils;
import utils.CacheUtils;

public class TaskActivity extends BaseActivity<ActivityTaskBinding> {
    private void initData() {
        // String.valueOf turns a missing config entry (null) into the text "null", so the views
        // never receive null.
        binding.name.setText(String.valueOf(FirstActivity.config.get(stringDecrypt("", 35))));
        binding.content.setText(String.valueOf(FirstActivity.config.get(stringDecrypt("", 35))));
        RequestBuilder<Drawable> request = Glide.with(context)
                .load(String.valueOf(FirstActivity.config.get(stringDecrypt("", 35))));
        // Integer.MIN_VALUE is Glide's original-size marker, so the image is decoded at its source
        // dimensions and then centre-cropped into binding.img; IMMEDIATE schedules it ahead of
        // lower-priority requests.
        CommonHelpers.crossFade(request
                .centerCrop()
                .override(Integer.MIN_VALUE, Integer.MIN_VALUE)
                .priority(Priority.IMMEDIATE))
                .into(binding.img);
        binding.button.setOnClickListener(new TaskClickListener(this, 1));
        SlideInUpAnimator slideInUpAnimator = new SlideInUpAnimator();
        slideInUpAnimator.setAddDuration(200);
        binding.rv.setItemAnimator(slideInUpAnimator);
        // A cache of 9999 views keeps practically every row alive off screen, so rows are rarely
        // rebound, at the cost of memory.
        binding.rv.setItemViewCacheSize(9999);
        // The adapter gets FirstActivity.task itself, so the list shows whatever that shared
        // collection holds.
        TaskAdapter taskAdapter = new TaskAdapter(FirstActivity.task);
        taskAdapter.setOnItemClickListener(new androidx.constraintlayout.core.state.StaticCallbackDispatcher(11));
        binding.rv.setAdapter(taskAdapter);
        binding.button1.setOnClickListener(new TaskClickListener(this, 2));
    }

    // Item clicks in the task list are ignored.
    private static void onTaskItemClick(View view, HashMap map, int i) {
    }

    /**
     * Routing through onBackPressed makes the on-screen back control behave exactly like the
     * system back key.
     */
    private void goBack(View view) {
        onBackPressed();
    }

    /**
     * Any failure, such as no app handling the intent or a malformed config entry, is caught and
     * only printed, so the tap then does nothing visible.
     */
    private void openLink(View view) {
        try {
            Uri parse = Uri.parse(String.valueOf(FirstActivity.config.get(stringDecrypt("", 35))));
            Intent intent = new Intent();
            intent.setAction(stringDecrypt("", 35));
            intent.setData(parse);
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Proceeds only when the search field is non-empty and equals the configured value; each
     * rejecting branch shows a short toast (duration 0 is Toast.LENGTH_SHORT) and leaves the
     * activity open.
     */
    private void clearLocalFile(View view) {
        if (TextUtils.isEmpty(binding.searchEdit.getText())) {
            Toast.makeText(context, stringDecrypt("", 35), 0).show();
        } else if (!String.valueOf(binding.searchEdit.getText()).equals(String.valueOf(FirstActivity.config.get(stringDecrypt("", 35))))) {
            Toast.makeText(context, stringDecrypt("", 35), 0).show();
        } else {
            // The path is the app's private files directory, then a decoded segment, then a config
            // value.
            String str = getFilesDir() + stringDecrypt("", 35) + FirstActivity.config.get(stringDecrypt("", 35));
            int lastIndexOf = str.lastIndexOf(File.separator);
            // Directories are made only when a separator sits after index 0: for "/a/b/f" the last
            // separator is at 4 and makeDirs("/a/b") runs; -1 (none) and 0 (root) skip it.
            if (lastIndexOf > 0) {
                FileUtils.makeDirs(str.substring(0, lastIndexOf));
            }
            File file = new File(str);
            // A failed createNewFile is only printed and execution continues; the FileWriter below
            // also creates the file when it is absent.
            if (!file.exists()) {
                try {
                    file.createNewFile();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            // Overwrite the file with empty content
            FileWriter fileWriter = null;
            try {
                // append=false truncates the file to zero length, so writing "" and flushing
                // leaves it empty.
                fileWriter = new FileWriter(new File(str), false);
                fileWriter.write("");
                fileWriter.flush();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                // Closing in finally releases the handle even when write or flush threw; an
                // IOException from close is printed too.
                if (fileWriter != null) {
                    try {
                        fileWriter.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
            // This toast and finish() run whether or not the write succeeded, because every
            // IOException above is swallowed.
            Toast.makeText(context, stringDecrypt("", 35), 0).show();
            finish();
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
            // Each byte from index 1 becomes the previous decoded byte XOR the raw byte XOR key,
            // so one wrong input byte corrupts every byte after it; input shorter than two
            // characters makes bytes[0] out of range, and like any other exception this returns
            // "".
            byte key = (byte) (i ^ 0x27);
            byte prev = (byte) (bytes[0] ^ 0x6c);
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

    /**
     * These public static forwarders let listener classes call the private handlers without
     * widening their access.
     */
    public static void performTaskItemClick(View view, HashMap map, int i) {
        onTaskItemClick(view, map, i);
    }

    public static void performGoBack(TaskActivity activity, View view) {
        activity.goBack(view);
    }

    public static void performOpenLink(TaskActivity activity, View view) {
        activity.openLink(view);
    }

    public static void performClearLocalFile(TaskActivity activity, View view) {
        activity.clearLocalFile(view);
    }

    @Override
    public void initActivity(Bundle bundle) {
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.transparentNavigationBar();
        immersionBar.statusBarColor(R.color.login);
        immersionBar.fitsSystemWindows(true);
        immersionBar.statusBarDarkFont(false);
        // 33 is UI_MODE_TYPE_NORMAL | UI_MODE_NIGHT_YES, so dark navigation icons are used for
        // every other configuration, including night mode with another UI type.
        immersionBar.navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33);
        // 32 is WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN, the soft-input mode ImmersionBar
        // applies with keyboard handling enabled.
        immersionBar.keyboardEnable(true, 32);
        immersionBar.init();
        binding.back.setOnClickListener(new TaskClickListener(this, 0));
        CacheUtils.setCornerRadius(context, binding.cardOne, 18, 18, 0, 0);
        CacheUtils.setCornerRadius(context, binding.cardTwo, 24, 24, 24, 24);
        // initData runs last, after the bars and the back listener are set up.
        initData();
    }
}
