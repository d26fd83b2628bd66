/*
 * A screen that shows the stock_arrival layout. createIntent builds the explicit intent that opens
 * it, and initView adds nothing to the base setup, so no title is set here.
 */
package com.talvonia.tryshopping.ui.stock;

import android.content.Context;
import android.content.Intent;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.ui.base.BaseActivity;

public class ArrivalActivity extends BaseActivity {
    public static Intent createIntent(Context context){
        return new Intent(context,ArrivalActivity.class);
    }

    @Override
    protected int getContentView() {
        return R.layout.stock_arrival;
    }

    @Override
    protected void initView() {
        super.initView();
    }
}
