/*
 * Hosts a DiscountIndexFragment in R.id.content and forwards every activity result to it.
 * createIntent puts "minDiscount" into the intent as a double, and this activity does not read it
 * back.
 */
package com.talvonia.tryshopping.ui.shopcart;

import android.content.Context;
import android.content.Intent;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.ui.base.BaseActivity;

/**
 *
 *订单折扣
 */
public class DiscountIndexActivity extends BaseActivity {

    public static Intent createIntent(Context context, double minDiscount) {
        return new Intent(context, DiscountIndexActivity.class)
                .putExtra("minDiscount", minDiscount);
    }

    DiscountIndexFragment fragment;

    @Override
    protected int getContentView() {
        return R.layout.activity_discount_index;
    }

    @Override
    protected void initView() {
        super.initView();
        fragment=new DiscountIndexFragment();
        fragmentManager.beginTransaction().replace(R.id.content, fragment).commitAllowingStateLoss();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The fragment is created in initView, and each result is forwarded to it without a null
        // check.
        fragment.onActivityResult(requestCode, resultCode, data);
    }
}
