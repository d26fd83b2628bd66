/*
 * Hosts AddressManageFragment in R.id.content, moving the memberId and select extras from the
 * intent into the fragment's arguments.
 */
package com.talvonia.tryshopping.ui.member;

import android.content.Context;
import android.content.Intent;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.ui.base.BaseActivity;

/**
 * 地址管理
 */
public class AddressManageActivity extends BaseActivity {

    /**
     * A select value of "selected" makes the list return the tapped address to the caller instead
     * of only showing it.
     */
    public static Intent createIntent(Context context, String memberId,
                                      String select) {
        return new Intent(context, AddressManageActivity.class)
                .putExtra("memberId", memberId)
                .putExtra("select", select);
    }

    @Override
    protected int getContentView() {
        return R.layout.member_address_list;
    }

    @Override
    protected void initView() {
        super.initView();

        Intent intent = getIntent();
        // commitAllowingStateLoss lets the replace go through even after state is saved, at the
        // risk of losing it on restore.
        fragmentManager.beginTransaction()
                .replace(R.id.content, AddressManageFragment.newInstance(
                        intent.getStringExtra("memberId"),
                        intent.getStringExtra("select")))
                .commitAllowingStateLoss();

    }
}
