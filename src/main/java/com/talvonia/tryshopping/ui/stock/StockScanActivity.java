/*
 * Shows the stock-check screen by inflating a layout with one container and placing a new
 * StockScanFragment into it.
 */
package com.talvonia.tryshopping.ui.stock;

import android.content.Context;
import android.content.Intent;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.ui.base.BaseActivity;

/**
 * 盘点
 * 
 */
public class StockScanActivity extends BaseActivity {

	public static Intent createIntent(Context context) {
		return new Intent(context, StockScanActivity.class);
	}

	@Override
	protected int getContentView() {
		return R.layout.init_common_fragment;
	}

	@Override
	protected void initView() {
		super.initView();
		// Each setup replaces whatever fragment sits in R.id.content. Committing while allowing
		// state loss means the commit does not throw if the activity's state was already saved.
		fragmentManager
				.beginTransaction()
				.replace(R.id.content,
						StockScanFragment.newInstance())
				.commitAllowingStateLoss();
	}
}
