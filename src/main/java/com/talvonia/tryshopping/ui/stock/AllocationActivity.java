/*
 * A screen that shows the stock_allocation layout under a fixed title. createIntent builds the
 * explicit intent that opens it, and initView sets the title after the base setup.
 */
package com.talvonia.tryshopping.ui.stock;

import android.content.Context;
import android.content.Intent;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.ui.base.BaseActivity;

public class AllocationActivity extends BaseActivity {
    public static Intent createIntent(Context context) {
        return new Intent(context, AllocationActivity.class);
    }

    @Override
    protected int getContentView() {
        return R.layout.stock_allocation;
    }

    @Override
    protected void initView() {
        super.initView();
        setTitle("调拔确认");
    }
}
