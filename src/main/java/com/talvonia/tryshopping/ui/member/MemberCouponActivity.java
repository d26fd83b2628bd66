/*
 * Hosts MemberCouponFragment for the member id given in the launching intent, placing it in the
 * layout's content container with list type 1. The transaction is committed allowing state loss,
 * so it runs even if the activity state was already saved.
 */
package com.talvonia.tryshopping.ui.member;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.ui.base.BaseActivity;

public class MemberCouponActivity extends BaseActivity {
    private String id;
    private String phone;

    public static Intent createIntent(Context context, String memberId, String phone) {
        Bundle bundle = new Bundle();
        bundle.putString("id", memberId);
        bundle.putString("phone", phone);
        return new Intent(context, MemberCouponActivity.class).putExtras(bundle);
    }

    @Override
    protected int getContentView() {
        return R.layout.init_common_fragment_nobar_tran;
    }

    @Override
    protected void initView() {
        id = getIntent().getStringExtra("id");
        fragmentManager.beginTransaction().replace(R.id.content, MemberCouponFragment.newInstance(1, id)).commitAllowingStateLoss();
    }
}
