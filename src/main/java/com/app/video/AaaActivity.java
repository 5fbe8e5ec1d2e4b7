package com.app.video;

import android.os.Bundle;
import android.view.View;

import com.app.bbrjk.base.BaseActivity;
import com.app.bbrjk.databinding.ActivityAaaBinding;

public class AaaActivity extends BaseActivity<ActivityAaaBinding> {
	private void onBackClick(View backView) {
		onBackPressed();
	}
	
	@Override
	public void initActivity(Bundle _savedInstanceState) {
		com.gyf.immersionbar.ImmersionBar.with(this).ᛱᛱᛱᛱᛳ().ᛱᛱᛱᛱᲁ(2131034155).ᛱᛱᛱᛱᛷ().ᛱᛱᛱᛱᲇ(false).ᛱᛱᛱᛱᛸ(getResources().getConfiguration().uiMode!=33).ᛱᛱᛱᛱᛵ();
		binding
			.back
			.setOnClickListener(v -> onBackClick(v));
		
		CipherUtils.CacheUtils.setCornerRadius(context, binding.cardOne, 18, 18, 0, 0);
		CipherUtils.CacheUtils.setCornerRadius(context, binding.cardTwo, 24, 24, 24, 24);
		initData();
	}
	
	private void initData() {
	}
}
