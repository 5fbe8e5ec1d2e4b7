/*
 * Builds a search screen with a tabbed ViewPager2 of six MovieFragment pages. initActivity styles
 * the system bars, attaches MovieActivityClickListener to the toolbar navigation and the floating
 * button, and runs a MoviePagerRunnable on a one-off background thread. loadPages fills the
 * parallel titles and fragments lists and then posts another MoviePagerRunnable to the UI thread.
 * setupViewPager binds the adapter and tab mediator, which read those lists by position, so it
 * must run only after loadPages has filled them.
 */
package com.app.movie.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.app.bbrjk.adapter.ViewPager2Adapter;
import com.app.bbrjk.base.BaseActivity;
import com.app.bbrjk.databinding.ActivityCgwBinding;
import com.app.movie.fragment.MovieFragment;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import utils.CacheUtils;

public class MovieActivity extends BaseActivity<ActivityCgwBinding> {
	
	private ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();
	
	/**
	 * Kept parallel to titles: index i in both lists is page i and tab i, so items must only be
	 * added in pairs and in the same order.
	 */
	private final ArrayList<Fragment> fragments = new ArrayList<>();
	private final ArrayList<String> titles = new ArrayList<>();
	
	private void onNavigationClick(View v) {
		onBackPressed();
	}
	
	private void configureTab(TabLayout.Tab tab, int position) {
		// The tab label and the fragment argument in loadPages are both cut from the same title by
		// CacheUtils.substringBetween. The decoded marker is the end bound here and the start
		// bound there.
		tab.setText(CacheUtils.substringBetween(titles.get(position), "", MovieActivity.stringDecrypt("", 111)));
	}
	
	private void setupViewPager() {
		ViewPager2Adapter adapter = new ViewPager2Adapter(this, fragments);
		((ActivityCgwBinding) binding).viewPager.setOffscreenPageLimit(3);
		((ActivityCgwBinding) binding).viewPager.setAdapter(adapter);
		// TabLayoutMediator.attach needs ViewPager2 to have an adapter already, so setAdapter has
		// to come first.
		new TabLayoutMediator(
				((ActivityCgwBinding) binding).tab,
				((ActivityCgwBinding) binding).viewPager,
				new androidx.constraintlayout.core.state.CallbackDispatcher(23, this)
		).attach();
	}
	
	private void loadPages() {
		// Six titles give six pages.
		titles.add(MovieActivity.stringDecrypt("", 111));
		titles.add(MovieActivity.stringDecrypt("", 111));
		titles.add(MovieActivity.stringDecrypt("", 111));
		titles.add(MovieActivity.stringDecrypt("", 111));
		titles.add(MovieActivity.stringDecrypt("", 111));
		titles.add(MovieActivity.stringDecrypt("", 111));
		for (int i = 0; i < titles.size(); i++) {
			// Each fragment gets its own Bundle, carrying the title fragment it should load.
			Bundle bundle = new Bundle();
			bundle.putString(MovieActivity.stringDecrypt("", 111), CacheUtils.substringBetween(titles.get(i), MovieActivity.stringDecrypt("", 111), ""));
			Fragment fragment = new MovieFragment();
			fragment.setArguments(bundle);
			fragments.add(fragment);
		}
		// By the time this is posted, both lists are complete, so whatever the runnable does on
		// the UI thread sees all six pages.
		runOnUiThread(new MoviePagerRunnable(MovieActivity.this, 0));
	}
	
	private void onSearchClick(View v) {
		// A null or zero-length field shows a toast and starts nothing.
		if (TextUtils.isEmpty(((ActivityCgwBinding) binding).textInputEditText.getText())) {
			Toast.makeText(context, MovieActivity.stringDecrypt("", 111), Toast.LENGTH_SHORT).show();
			return;
		}
		// The query is passed as a plain String extra, converted from the field's Editable with
		// String.valueOf.
		context.startActivity(new Intent(context, MovieSearchActivity.class).putExtra(MovieActivity.stringDecrypt("", 111), String.valueOf(((ActivityCgwBinding) binding).textInputEditText.getText())));
	}
	
	// Static entry points used by the listener and runnable classes.
	public static void runLoadPages(MovieActivity activity) {
		activity.loadPages();
	}
	
	public static void dispatchSearchClick(MovieActivity activity, View view) {
		activity.onSearchClick(view);
	}
	
	public static void dispatchNavigationClick(MovieActivity activity, View view) {
		activity.onNavigationClick(view);
	}
	
	public static void runSetupViewPager(MovieActivity activity) {
		activity.setupViewPager();
	}
	
	public static void dispatchConfigureTab(MovieActivity activity, TabLayout.Tab tab, int i) {
		activity.configureTab(tab, i);
	}
	
	@Override
	@SuppressLint("ResourceAsColor")
	public void initActivity(Bundle _savedInstanceState) {
		ImmersionBar immersionBar = ImmersionBar.with(this);
		immersionBar.titleBar(((ActivityCgwBinding) binding).toolbar);
		immersionBar.fitsSystemWindows(true);
		// 33 is night mode on a normal UI type
		immersionBar.statusBarDarkFont(getResources().getConfiguration().uiMode != 33);
		immersionBar.navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33);
		// init applies the settings above, so it stays last in this chain.
		immersionBar.init();
		setSupportActionBar(((ActivityCgwBinding) binding).toolbar);
		((ActivityCgwBinding) binding).ctl.setTitle(MovieActivity.stringDecrypt("", 111));
		((ActivityCgwBinding) binding).toolbar.setNavigationOnClickListener(new MovieActivityClickListener(this, 0));
		// shutdown right after execute lets the queued task finish, then lets the thread end, and
		// refuses any later tasks.
		ExecutorService executor = Executors.newSingleThreadExecutor();
		executor.execute(new MoviePagerRunnable(this, 1));
		executor.shutdown();
		((ActivityCgwBinding) binding).fab.setOnClickListener(new MovieActivityClickListener(this, 1));
	}
	
	// Decodes hex pairs and reverses the chained XOR.
	public static String stringDecrypt(String hexString, int key) {
		String result;
		try {
			// Two hex characters make one byte. An odd trailing character is ignored.
			int byteLength = hexString.length() / 2;
			char[] charArray = hexString.toCharArray();
			byte[] byteArray = new byte[byteLength];			
			for (int i = 0; i < byteArray.length; i++) {
				// The high nibble comes from the lookup index of the even character, shifted left
				// 4. The low nibble comes from the following character.
				byteArray[i] = (byte) (("".indexOf(charArray[i * 2]) << 4) | "".indexOf(charArray[(i * 2) + 1]));
			}		
			// With key 111, k is 111 ^ 33 = 78.
			byte k = (byte) (key ^ 33);
			byteArray[0] = (byte) (byteArray[0] ^ 84);
			for (int i = 1; i < byteArray.length; i++) {
				// byteArray[i - 1] has already been decoded, so each byte depends on the plaintext
				// byte before it. Bytes must be processed in order.
				byteArray[i] = (byte) (byteArray[i - 1] ^ byteArray[i] ^ k);
			}
			result = new String(byteArray, "");
		} catch (Exception e) {
			e.printStackTrace();
			result = "";
		}
		return result;
	}
	
}
