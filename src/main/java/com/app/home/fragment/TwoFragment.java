/*
 * Builds a tabbed pager of app lists from data held in FirstActivity and lets the user flip a
 * stored list-display flag. onInitView sets the header texts from FirstActivity.config and picks
 * the toggle icon from the stored boolean. It then makes one AppList1Fragment and one tab title
 * for each FirstActivity.lanzou entry and wires them to binding.viewpager and binding.tabs. The
 * toggle flips the stored boolean and reloads the visible page, and the static helpers label tabs
 * and open the download and search screens.
 */
package com.app.home.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.app.video.DownActivity;
import com.app.video.FirstActivity;
import com.app.video.SearchAppActivity;
import com.app.bbrjk.adapter.ViewPager2Adapter;
import com.app.bbrjk.base.BaseFragment;
import com.app.bbrjk.databinding.FragmentTwoBinding;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class TwoFragment extends BaseFragment<FragmentTwoBinding> {

	private List<Fragment> mFragments = new ArrayList<>();
	private ViewPager2Adapter mAdapter;
	private List<String> titles = new ArrayList<>();

	@Override
	@SuppressLint({"CommitPrefEdits", "NotifyDataSetChanged"})
	public void onInitView(Bundle savedInstanceState, FragmentTwoBinding binding, FragmentActivity activity) {

		binding.title.setText(String.valueOf(FirstActivity.config.get(stringDecrypt("", 58))));
		binding.subtitle.setText(String.valueOf(FirstActivity.config.get(stringDecrypt("", 58))));
		// The stored flag defaults to false when it was never written, which selects the second
		// icon.
		if (context.getSharedPreferences(stringDecrypt("", 58), Context.MODE_PRIVATE).getBoolean(stringDecrypt("", 58),false)){
			binding.list.setImageResource(2131165405);
		}else {
			binding.list.setImageResource(2131165413);
		}

		// Clearing first keeps a second onInitView on the same instance from appending duplicate
		// pages and titles.
		mFragments.clear();
		titles.clear();
		try{
			for (int i = 0; i < FirstActivity.lanzou.size(); i++) {
				// Each value is serialized and parsed again by Gson to turn an untyped map value
				// into a typed list. One key yields a list of strings and another a list of maps.
				ArrayList<String> list = new Gson().fromJson(new Gson().toJson(FirstActivity.lanzou.get(i).get(stringDecrypt("", 58))), new TypeToken<ArrayList<String>>(){}.getType());
				ArrayList<HashMap<String, Object>> bfuList = new Gson().fromJson(new Gson().toJson(FirstActivity.lanzou.get(i).get(stringDecrypt("", 58))), new TypeToken<ArrayList<HashMap<String, Object>>>(){}.getType());

				mFragments.add(new AppList1Fragment(binding,list, i, bfuList));
				titles.add(String.valueOf(FirstActivity.lanzou.get(i).get(stringDecrypt("", 58))));
			}

			mAdapter = new ViewPager2Adapter(context, mFragments);

			binding.viewpager.setAdapter(mAdapter);
			// The limit equals the page count, so every page stays alive. With zero entries
			// ViewPager2 rejects 0 with an IllegalArgumentException, which the catch below
			// absorbs, and the tabs are left unattached.
			binding.viewpager.setOffscreenPageLimit(mFragments.size());

			// attach needs an adapter already set on the pager, so this call must follow
			// setAdapter.
			new TabLayoutMediator(binding.tabs, binding.viewpager, (tab, position) -> tab.setText(titles.get(position)) ).attach();
		}catch (NullPointerException|IllegalArgumentException e){
			e.printStackTrace();
		}

		binding.searchCard.setOnClickListener(new TwoFragmentClickListener(this, 0));
		binding.iconCard.setOnClickListener(new TwoFragmentClickListener(this, 1));
		binding.listCard.setOnClickListener(view -> {
			SharedPreferences prefs = context.getSharedPreferences(stringDecrypt("", 58), Context.MODE_PRIVATE);
			boolean isList = prefs.getBoolean(stringDecrypt("", 58),false);
			// The icon shown is for the new state: when isList was true it switches to the icon
			// used for false at startup, and the reverse.
			binding.list.setImageResource(isList ? 2131165413 : 2131165405);
			// apply writes to disk in the background, but the new value is already visible to the
			// next read of these preferences.
			prefs.edit().putBoolean(stringDecrypt("", 58),!isList).apply();
			// With no pages, get would throw on an empty list, so the reload is skipped.
			if (mFragments.isEmpty()) return;
			// Only the fragment on the currently visible page is reloaded.
			Fragment data = mFragments.get(binding.viewpager.getCurrentItem());
			if (data instanceof AppList1Fragment){
				((AppList1Fragment) data).lazyLoad();
			}
		});
	}

	/**
	 * Applies the same labelling as the mediator lambda, and position must lie within titles.
	 */
	public static void onTabClick(TwoFragment fragment, TabLayout.Tab tab, int position) {
		tab.setText(fragment.titles.get(position));
	}

	public static void onDownClick(TwoFragment fragment, View view) {
		fragment.startActivity(new Intent(fragment.context, DownActivity.class));
	}

	public static void onSearchClick(TwoFragment fragment, View view) {
		fragment.startActivity(new Intent(fragment.context, SearchAppActivity.class));
	}

	@Override
	public void lazyLoad() {

	}

	public static String stringDecrypt(String _s,int key) {
	    try {
	        byte[] ss;
	        int len = _s.length() / 2;
	        char[] chars = _s.toCharArray();
	        byte[] b = new byte[len];
	        String digital = "";
	        for (int i = 0; i < len; i++) {
	            b[i] = (byte) (digital.indexOf(chars[i * 2]) << 4 | digital.indexOf(chars[i * 2 + 1]));
	        }
	        ss=b;
	        // Uses the same scheme as ToolFragment with other constants: the key 58 used here
	        // becomes 44 ^ 58 = 22, and the first byte is XORed with 81.
	        key=44 ^ key;
	        ss[0] = (byte) (ss[0] ^ (byte) 81);
	        for (int i = 1; i < ss.length; i++) {
	            ss[i] = (byte) (ss[i] ^ key ^ ss[i - 1]);
	        }
	        String temp = new String(ss, "");

	        return temp;
	    } catch (Exception e) {
		    e.printStackTrace();
		    return "";
		}
	}

}
