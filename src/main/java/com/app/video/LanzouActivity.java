/*
 * Builds a swipeable, tabbed page set with one AppListFragment per entry of the shared
 * FirstActivity.lanzou list. initActivity configures a transparent status bar and the card
 * corners, then calls initData. initData fills mFragments and titles in the same loop, so index i
 * in each refers to the same entry. The ViewPager2 adapter and TabLayoutMediator then read these
 * two lists by position.
 */
package com.app.video;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.app.bbrjk.adapter.ViewPager2Adapter;
import com.app.bbrjk.base.BaseActivity;
import com.app.bbrjk.databinding.ActivityLanzouBinding;
import com.app.home.fragment.AppListFragment;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import utils.CacheUtils;

public class LanzouActivity extends BaseActivity<ActivityLanzouBinding> {
    private List<Fragment> mFragments = new ArrayList<>();
    private ViewPager2Adapter mAdapter;
    private List<String> titles = new ArrayList<>();

    @Override
    public void initActivity(Bundle instance) {
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.transparentNavigationBar();
        immersionBar.statusBarColor(R.color.colorTransparency);
        immersionBar.fitsSystemWindows(true);
        immersionBar.statusBarDarkFont(false);
        // An exact comparison: any uiMode value other than 33 gives dark navigation icons.
        immersionBar.navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33);
        immersionBar.init();
        binding.back.setOnClickListener(event -> {
            onBackPressed();
        });
        CacheUtils.setCornerRadius(context, binding.cardOne, 18, 18, 0, 0);
        CacheUtils.setCornerRadius(context, binding.cardTwo, 24, 24, 24, 24);
        initData();
    }

    public static void bindTabTitle(LanzouActivity activity, TabLayout.Tab tab, int position) {
        // Looks up the title by pager position, the same mapping the mediator lambda in initData
        // uses.
        tab.setText(activity.titles.get(position));
    }

    public static void onBackClick(LanzouActivity activity, View view) {
        activity.onBackPressed();
    }

    private void initData() {
        /* 创建 Fragment 列表 */
        for (int i = 0; i < FirstActivity.lanzou.size(); i++) {
            // Round-trips the entry's value through Gson to JSON and back, turning whatever nested
            // structure it holds into a typed list of maps for the fragment; i is passed as the
            // fragment's page index.
            mFragments.add(new AppListFragment(String.valueOf(FirstActivity.lanzou.get(i).get(stringDecrypt("", 91))), i,
                    new Gson().fromJson(new Gson().toJson(FirstActivity.lanzou.get(i).get(stringDecrypt("", 91))),
                            new TypeToken<ArrayList<HashMap<String, Object>>>() {
                            }.getType())));
            titles.add(String.valueOf(FirstActivity.lanzou.get(i).get(stringDecrypt("", 91))));
        }
        // The cast requires context to be this activity, or another FragmentActivity.
        mAdapter = new ViewPager2Adapter((FragmentActivity) context, mFragments);
        binding.viewpager.setAdapter(mAdapter);
        /* 设置缓存页面数量 */
        binding.viewpager.setOffscreenPageLimit(Math.max(1, mFragments.size()));
        // Tabs are created from the adapter's item count, so titles must have one entry per
        // fragment; attach only after setAdapter.
        new TabLayoutMediator(binding.tabs, binding.viewpager, (tab, position) -> tab.setText(titles.get(position))).attach();
    }

    /* 解码混淆字符串：先按十六进制还原字节，再做链式异或 */
    public static String stringDecrypt(String encrypted, int key) {
        // Same pair-to-byte decoding and chained XOR as IconActivity.stringDecrypt, with different
        // mask and first-byte constants.
        try {
            int length = encrypted.length() / 2;
            char[] chars = encrypted.toCharArray();
            byte[] bytes = new byte[length];
            for (int index = 0; index < length; index++) {
                int charIndex = index * 2;
                int high = "".indexOf(chars[charIndex]) << 4;
                bytes[index] = (byte) ("".indexOf(chars[charIndex + 1]) | high);
            }
            byte mask = (byte) (key ^ 0x62);
            byte current = (byte) (bytes[0] ^ 0x1c);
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
