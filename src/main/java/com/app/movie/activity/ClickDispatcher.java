package com.app.movie.activity;

import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.timepicker.MaterialTimePicker;
import com.lxj.easyadapter.MultiItemTypeAdapter;
import com.lxj.easyadapter.ViewHolder;
import com.zhpan.bannerview.BaseBannerAdapter;
import com.zhpan.bannerview.BaseViewHolder;

import java.util.HashMap;

import applist.AppListFragmentHolder;

public final class ClickDispatcher implements View.OnClickListener {
	public final int kind;
	public final Object owner;
	public final Object arg;

	public ClickDispatcher(int kind, Object owner, Object arg) {
		this.kind = kind;
		this.owner = owner;
		this.arg = arg;
	}

	@Override
	public final void onClick(View view) {
		Object arg = this.arg;
		Object owner = this.owner;
		switch (kind) {
			case 0:
				MovieDetailsActivity.onOpenClick((MovieDetailsActivity) owner, (HashMap) arg, view);
				break;
			case 1:
				MaterialTimePicker.ᛱᛱᛱᛱᛱ((MaterialTimePicker) owner, (ViewGroup) arg, view);
				break;
			case 2:
				MultiItemTypeAdapter.ᛱᛱᛱᛱᛲ((MultiItemTypeAdapter) owner, (ViewHolder) arg, view);
				break;
			case 3:
				BaseBannerAdapter.ᛱᛱᛱᛱᛱ((BaseBannerAdapter) owner, (BaseViewHolder) arg, view);
				break;
			default:
				AppListFragmentHolder appListFragmentHolder = (AppListFragmentHolder) owner;
				int[] stateSet = AppListFragmentHolder.stateSet;
				((View.OnClickListener) arg).onClick(view);
				appListFragmentHolder.dismiss(1);
				break;
		}
	}
}
