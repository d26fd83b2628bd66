/*
 * Hosts a member's coupon list. creatIntent stores the member id under the extra "id". initView
 * reads it back and places a MemberCouponFragment, built from the value 4 and that id, into
 * R.id.content.
 */
package com.talvonia.tryshopping.ui.member;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.ui.base.BaseActivity;

public class CouponHistoryActivity extends BaseActivity {

    private String id;

    public static Intent creatIntent(Context context, String memberId) {
        Bundle b = new Bundle();
        b.putString("id",memberId);
        return new Intent(context,CouponHistoryActivity.class).putExtras(b);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getContentView() {
        return R.layout.init_common_fragment;
    }

    @Override
    protected void initView() {
        id = getIntent().getStringExtra("id");
        // commitAllowingStateLoss lets the commit go through even after the activity state has
        // been saved, but the change may then be lost on restore.
        fragmentManager.beginTransaction()
                .replace(R.id.content, MemberCouponFragment.newInstance(4, id)).commitAllowingStateLoss();
    }
}
