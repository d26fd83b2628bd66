/*
 * Hosts the coupon scan screen. createIntent packs the scanned serial numbers, the coupon list and
 * the member info into extras, and initView puts a CouponScanFragment into the content container,
 * which reads those extras from this activity's intent. Both lists are cast to Serializable, so
 * callers must pass list types that implement it.
 */
package com.talvonia.tryshopping.ui.coupon;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.entity.model.coupon.CouponBean;
import com.talvonia.tryshopping.entity.model.coupon.CouponMemberInfoBean;
import com.talvonia.tryshopping.ui.base.BaseActivity;

import java.io.Serializable;
import java.util.List;

public class CouponScanActivity extends BaseActivity {
    public static Intent createIntent(Context context, List<String> list, List<CouponBean> coupon, CouponMemberInfoBean beanMember) {
        Bundle bundle = new Bundle();
        // These keys must match the ones read in CouponScanFragment.initView.
        bundle.putSerializable("memberInfoBean",beanMember);
        bundle.putSerializable("couponBeen", (Serializable) coupon);
        bundle.putSerializable("snList", (Serializable) list);
        return new Intent(context, CouponScanActivity.class).putExtras(bundle);
    }
    @Override
    protected int getContentView() {
        return R.layout.init_common_fragment;
    }

    @Override
    protected void initView() {
        super.initView();
        fragmentManager.beginTransaction().replace(R.id.content, CouponScanFragment.newInstance()).commitAllowingStateLoss();
    }
}
