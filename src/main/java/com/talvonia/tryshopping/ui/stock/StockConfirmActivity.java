/*
 * Bare confirmation screen that only supplies its layout to the base activity and a factory intent
 * with no extras.
 */
package com.talvonia.tryshopping.ui.stock;

import android.content.Context;
import android.content.Intent;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.ui.base.BaseActivity;

public class StockConfirmActivity extends BaseActivity{
    public static Intent createIntent(Context context) {
        return new Intent(context, StockConfirmActivity.class);
    }
    @Override
    protected int getContentView() {
        return R.layout.stock_confirm;
    }
}
