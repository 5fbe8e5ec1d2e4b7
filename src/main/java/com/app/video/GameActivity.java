/*
 * Shows a collapsing-toolbar screen with a tab strip and a pager holding one GameFragment per
 * entry in urls, plus a toolbar action that opens GameSearchActivity. initActivity styles the
 * system bars, fills titles and urls with decoded strings, and builds each fragment with its url
 * in its arguments. It then hands the fragments to ViewPager2Adapter, and TabLayoutMediator calls
 * configureTab to label each tab from titles by position.
 */
package com.app.video;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.app.bbrjk.adapter.ViewPager2Adapter;
import com.app.bbrjk.base.BaseActivity;
import com.app.bbrjk.databinding.ActivityGameBinding;
import com.app.home.fragment.GameFragment;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

public class GameActivity extends BaseActivity<ActivityGameBinding> {
    /**
     * These three lists are kept index-aligned: entry i of titles, urls and fragments all belong
     * to tab i.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private List<String> titles = new ArrayList<>();
    private List<String> urls = new ArrayList<>();


    private void onNavigationClick(View view) {
        onBackPressed();
    }

    /**
     * Static forwarders that let outside code reach the private instance handlers for tab
     * labelling and navigation clicks.
     */
    public static void configureTab(GameActivity activity, TabLayout.Tab tab, int position) {
        activity.configureTab(tab, position);
    }

    public static void onViewClick(GameActivity activity, View view) {
        activity.onNavigationClick(view);
    }

    private void configureTab(TabLayout.Tab tab, int position) {
        // The position comes from the pager adapter, so titles needs at least as many entries as
        // fragments or get throws IndexOutOfBoundsException.
        tab.setText(titles.get(position));
    }
    /**
     * Reads the input two characters at a time and turns each pair into one byte, high nibble then
     * low nibble, using each character's position in a lookup string. An odd trailing character is
     * dropped by the halved length. Any exception prints a stack trace and returns the fallback.
     */
    public static String stringDecrypt(String str, int key)  {
        try {
            int keyLength = str.length()/2;
            char[] m = str.toCharArray();
            byte[] mlast = new byte[keyLength];
            for (int i = 0; i < keyLength; i++) {
                mlast[i] = (byte) (("".indexOf(m[i * 2]) << 4) | "".indexOf(m[i * 2 + 1]));
            }
            // With key 10 the per-byte mask is 0x0A ^ 0x46 = 0x4C.
            byte keybyte = (byte) (key ^ 0x46);
            mlast[0] = (byte) (mlast[0] ^ 0x43);
            for (int i = 1; i < keyLength; i++) {
                // Each byte is XORed with the previous byte after that byte was itself
                // transformed, so every output byte depends on all bytes before it.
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
        // Init the toolbar
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.transparentStatusBar();
        immersionBar.titleBar(binding.toolbar);
        // uiMode 33 is UI_MODE_NIGHT_YES combined with UI_MODE_TYPE_NORMAL; dark icons are used
        // for every other value, including night mode with a different UI type.
        immersionBar.statusBarDarkFont(getResources()
                .getConfiguration().uiMode != 33);
        immersionBar.navigationBarDarkIcon(getResources()
                .getConfiguration().uiMode != 33);
        immersionBar.init();
        // The toolbar must be the support action bar, or the menu built in onCreateOptionsMenu has
        // nowhere to appear.
        setSupportActionBar(binding.toolbar);
        binding.ctl.setTitle(stringDecrypt("", 10));
        binding.toolbar.setNavigationOnClickListener(this::onNavigationClick);
        titles.add(stringDecrypt("", 10));
        titles.add(stringDecrypt("", 10));
        titles.add(stringDecrypt("", 10));
        titles.add(stringDecrypt("", 10));
        titles.add(stringDecrypt("", 10));
        titles.add(stringDecrypt("", 10));
        urls.add(stringDecrypt("", 10));
        urls.add(stringDecrypt("", 10));
        urls.add(stringDecrypt("", 10));
        urls.add(stringDecrypt("", 10));
        urls.add(stringDecrypt("", 10));
        urls.add(stringDecrypt("", 10));
        // One GameFragment per url, with the url passed only through its arguments Bundle.
        for (int i = 0; i < urls.size(); i++){
            Bundle args = new Bundle();
            args.putString(stringDecrypt("", 10), urls.get(i));
            GameFragment fg = new GameFragment();
            fg.setArguments(args);
            fragments.add(fg);
        }
        ViewPager2Adapter adapter = new ViewPager2Adapter(this, fragments);
        // The offscreen limit equals the page count, so every fragment stays alive while swiping
        // instead of being rebuilt.
        binding.viewpager.setOffscreenPageLimit(fragments.size());
        binding.viewpager.setAdapter(adapter);
        // attach comes after setAdapter because the mediator creates one tab per adapter item.
        new TabLayoutMediator(binding.tab, binding.viewpager, this::configureTab).attach();
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Item id 0 is the value onOptionsItemSelected checks to start the search screen.
        menu.add(0, 0, 0, stringDecrypt("", 10)).setIcon(
                R.drawable.search).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == 0) {
            startActivity(new Intent(context, GameSearchActivity.class));
        }
        return super.onOptionsItemSelected(item);
    }

}
