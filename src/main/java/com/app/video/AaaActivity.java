/*
 * A screen that styles the status and navigation bars, rounds the corners of two cards and wires
 * the back button to the normal back action. Its data step does nothing.
 */
package com.app.video;

import android.os.Bundle;
import android.view.View;

import com.app.bbrjk.base.BaseActivity;
import com.app.bbrjk.databinding.ActivityAaaBinding;

import utils.CacheUtils;

public class AaaActivity extends BaseActivity<ActivityAaaBinding> {
	private void onBackClick(View backView) {
		onBackPressed();
	}
	
	public static void onBackClick(AaaActivity activity, View backView) {
		activity.onBackClick(backView);
	}
	
	@Override
	public void initActivity(Bundle _savedInstanceState) {
		// The navigation bar gets dark icons unless uiMode equals 33, and the status bar keeps
		// light text over the primary colour.
		com.gyf.immersionbar.ImmersionBar.with(this).transparentNavigationBar().statusBarColor(R.color.colorPrimary).fitsSystemWindows(true).statusBarDarkFont(false).navigationBarDarkIcon(getResources().getConfiguration().uiMode!=33).init();
		binding
			.back
			.setOnClickListener(v -> onBackClick(v));
		
		CacheUtils.setCornerRadius(context, binding.cardOne, 18, 18, 0, 0);
		CacheUtils.setCornerRadius(context, binding.cardTwo, 24, 24, 24, 24);
		initData();
	}
	
	private void initData() {
	}
}
