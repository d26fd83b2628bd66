/*
 * Shows coupon management by placing a CouponFragment, created with "N", into the content
 * container of a shared single-fragment layout.
 */
package com.talvonia.tryshopping.ui.coupon;

import android.content.Context;
import android.content.Intent;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.ui.base.BaseActivity;

/**
 * 优惠卷管理
 */
public class CouponActivity extends BaseActivity {
    public static Intent createIntent(Context context) {
        return new Intent(context, CouponActivity.class);
    }

    @Override
    protected int getContentView() {
        return R.layout.init_common_fragment;
    }

    @Override
    protected void initView() {
        // commitAllowingStateLoss commits even after the activity's state has been saved.
        fragmentManager.beginTransaction().replace(R.id.content, CouponFragment.newInstance("N")).commitAllowingStateLoss();
    }
}
