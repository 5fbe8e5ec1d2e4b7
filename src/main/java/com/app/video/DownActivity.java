/*
 * Shows Aria download tasks in a list and keeps each row in step with task events. initActivity
 * styles the system bars, wires the back button and calls initData. initData registers with Aria,
 * loads all tasks into the adapter and builds a two-entry switch menu; choosing an entry removes
 * every task. The public task methods are called through the listener proxy and hand the task's
 * entity to the adapter. The static methods expose the private click handlers to other classes.
 */
package com.app.video;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.app.bbrjk.adapter.DownAdapter;
import com.app.bbrjk.adapter.SwitchListAdapter;
import com.app.bbrjk.base.BaseActivity;
import com.app.bbrjk.base.BaseAdapter;
import com.app.bbrjk.databinding.ActivityDownBinding;
import com.arialyy.aria.core.Aria;
import com.arialyy.aria.core.common.AbsEntity;
import com.arialyy.aria.core.task.DownloadTask;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import utils.CacheUtils;

public class DownActivity extends BaseActivity<ActivityDownBinding> {

    private DownAdapter mAdapter;
    private List<AbsEntity> mData = new ArrayList<>();

    @Override
    public void initActivity(Bundle savedInstanceState) {
        ImmersionBar immersionBar = ImmersionBar.with(this);
        // The status bar and the navigation bar use the same uiMode test, so both icon styles
        // switch together.
        immersionBar.statusBarDarkFont(getResources().getConfiguration().uiMode != 33);
        immersionBar.navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33);
        immersionBar.init();
        ViewCompat.setOnApplyWindowInsetsListener(binding.rv, new InsetsListener(this));
        binding.back.setOnClickListener(v -> onBackPressed());
        initData();
    }

    @SuppressLint("NotifyDataSetChanged")
    private void initData() {
        // Registering lets Aria send this activity's task events through the listener proxy into
        // the public task methods below.
        Aria.download(context).register();
        binding.rv.setItemViewCacheSize(9999);
        List<AbsEntity> allDownloadTasks = Aria.download(DownActivity.this).getTotalTaskList();
        // A null or empty task list leaves mData empty, so the list starts blank instead of
        // failing.
        if (allDownloadTasks != null && !allDownloadTasks.isEmpty()) mData.addAll(allDownloadTasks);
        // Reversed, so rows appear in the opposite order from the one getTotalTaskList returns.
        Collections.reverse(mData);
        mAdapter = new DownAdapter(mData);
        binding.rv.setLayoutManager(new LinearLayoutManager(context));
        binding.rv.setAdapter(mAdapter);

        // Parallel arrays with one title and one icon per switch-menu entry; index i of each array
        // forms one row.
        String[] title = new String[] {stringDecrypt("", 45), stringDecrypt("", 45)};
        String[] icon = new String[] {stringDecrypt("", 45), stringDecrypt("", 45)};
        ArrayList<HashMap<String, Object>> list = new ArrayList<>();
        // Each map holds a row's title and icon under two keys, and handleSwitchItemClick reads
        // the title key back to tell which entry was clicked.
        for (int i = 0; i < 2; i++) {
            HashMap<String, Object> map = new HashMap<>();
            map.put(stringDecrypt("", 45), title[i]);
            map.put(stringDecrypt("", 45), icon[i]);
            list.add(map);
        }
        BaseAdapter<HashMap<String, Object>> adapter = new SwitchListAdapter(list);
        adapter.setOnItemClickListener(new BrowserItemClickListener(this, title, 2));
        binding.switchRv.setAdapter(adapter);

        binding.switchLayout.setOnClickListener(view -> hideSwitch(view));
        binding.iconCard.setOnClickListener(view -> showSwitch(view));
        // Shows a value from FirstActivity.config; String.valueOf turns a missing entry into the
        // text null instead of throwing.
        binding.gdtz.setContent(String.valueOf(FirstActivity.config.get(stringDecrypt("", 45))));
    }

    // ITEM点击事件
    private void handleSwitchItemClick(String[] title, View view, HashMap map, int position) {
        // Closes the menu the same way hideSwitch does before acting on the chosen entry.
        binding.switchLayout.setVisibility(View.INVISIBLE);
        CacheUtils.transition(binding.getRoot(), binding.switchCard, binding.iconCard);
        // Matching title[0] removes every task with Aria's remove-file flag set to false; matching
        // title[1] passes true, which also deletes the downloaded files. Either way the local list
        // is cleared and the whole adapter is redrawn, since every row is gone.
        if (title[0].equals(map.get(stringDecrypt("", 45)))) {
            Aria.download(this).removeAllTask(false);
            mData.clear();
            binding.rv.getAdapter().notifyDataSetChanged();
        }
        if (title[1].equals(map.get(stringDecrypt("", 45)))) {
            Aria.download(this).removeAllTask(true);
            mData.clear();
            binding.rv.getAdapter().notifyDataSetChanged();
        }
    }

    // 选择按钮消失
    private void hideSwitch(View view) {
        binding.switchLayout.setVisibility(View.INVISIBLE);
        CacheUtils.transition(binding.getRoot(), binding.switchCard, binding.iconCard);
    }

    // 选择按钮展示
    private void showSwitch(View view) {
        binding.switchLayout.setVisibility(View.VISIBLE);
        CacheUtils.transition(binding.getRoot(), binding.iconCard, binding.switchCard);
    }

    // 返回
    private void handleBackClick(View view) {
        onBackPressed();
    }

    // 下载准备
    public void onPre(DownloadTask task) {
        mAdapter.updateState(task.getEntity());
    }

    // 下载开始
    public void taskStart(DownloadTask task) {
        mAdapter.updateState(task.getEntity());
    }

    // 下载完成
    public void taskComplete(DownloadTask task) {
        mAdapter.updateState(task.getEntity());
    }

    // 下载失败
    public void taskFail(DownloadTask task) {
        // This is the only callback that checks for a null task or entity; if either is null, the
        // row stays unchanged.
        if (task != null && task.getEntity() != null) mAdapter.updateState(task.getEntity());
    }

    // 下载取消
    public void taskCancel(DownloadTask task) {
        mAdapter.updateState(task.getEntity());
        Aria.download(this).getAllNotCompleteTask();
    }

    // 下载停止
    public void taskStop(DownloadTask task) {
        mAdapter.updateState(task.getEntity());
    }

    // 下载继续
    public void taskResume(DownloadTask task) {
        mAdapter.updateState(task.getEntity());
    }

    // 下载等待
    public void onWait(DownloadTask task) {
        mAdapter.updateState(task.getEntity());
    }

    // 正在下载
    public void taskRunning(DownloadTask task) {
        // Running events go to setProgress, while every other event here goes through updateState.
        mAdapter.setProgress(task.getEntity());
    }

    /**
     * Turns a string of character pairs into bytes; each pair's two characters are looked up in a
     * fixed table to form a high and a low nibble. The first byte is XORed with a constant, and
     * each later byte with the previous, already transformed byte and a key derived from k, so the
     * bytes must be processed in order. Any exception, such as one from too short an input, is
     * printed and an empty string is returned.
     */
    public static String stringDecrypt(String x, int k) {
        try {
            int len = x.length() / 2;
            char[] chars = x.toCharArray();
            byte[] bytes = new byte[len];
            for (int i = 0; i < len; i++) {
                bytes[i] = (byte) ((("").indexOf(chars[i << 1]) << 4) | ("").indexOf(chars[(i << 1) + 1]));
            }
            byte l = (byte) (k ^ 56);
            bytes[0] = (byte) (95 ^ bytes[0]);
            for (int i = 1; i < len; i++) {
                bytes[i] = (byte) (bytes[i - 1] ^ bytes[i] ^ l);
            }
            return new String(bytes, "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * These static entry points let other classes reach the private handlers by passing in the
     * activity.
     */
    public static void onSwitchItemClick(DownActivity activity, String[] title, View view, HashMap map, int position) {
        activity.handleSwitchItemClick(title, view, map, position);
    }

    public static void hideSwitchLayout(DownActivity activity, View view) {
        activity.hideSwitch(view);
    }

    public static void showSwitchLayout(DownActivity activity, View view) {
        activity.showSwitch(view);
    }

    public static void onBackClick(DownActivity activity, View view) {
        activity.handleBackClick(view);
    }
}
