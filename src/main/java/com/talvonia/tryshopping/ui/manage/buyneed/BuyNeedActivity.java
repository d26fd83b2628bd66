/*
 * Hosts the buy-need list screen: it inflates a shared container layout, sets the screen title and
 * places a new BuyNeedFragment into the content view, committing even if state has already been
 * saved.
 */
package com.talvonia.tryshopping.ui.manage.buyneed;

import android.content.Context;
import android.content.Intent;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.ui.base.BaseActivity;

public class BuyNeedActivity extends BaseActivity {
	/**
	 * 初始页面
	 */
	public static Intent createIntent(Context context) {
		return new Intent(context, BuyNeedActivity.class);
	}

	@Override
	protected int getContentView() {
		return R.layout.init_common_fragment;
	}

	@Override
	protected void initView() {
		setTitle("需求信息");
		fragmentManager.beginTransaction().replace(R.id.content, BuyNeedFragment.newInstance()).commitAllowingStateLoss();
	}
}
