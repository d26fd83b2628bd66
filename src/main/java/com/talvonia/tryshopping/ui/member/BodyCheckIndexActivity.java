/*
 * Hosts BodyCheckIndexFragment, passing it the memberId extra from the launch Intent.
 */
package com.talvonia.tryshopping.ui.member;

import android.content.Context;
import android.content.Intent;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.ui.base.BaseActivity;

public class BodyCheckIndexActivity extends BaseActivity {

    public static Intent createIntent(Context context, String memberId) {
        return new Intent(context, BodyCheckIndexActivity.class).putExtra("memberId", memberId);
    }

    private String memberId;

    @Override
    protected int getContentView() {
        return R.layout.init_common_fragment;
    }

    @Override
    protected void initView() {
        super.initView();
        memberId = getIntent().getStringExtra("memberId");
        // Replacing whatever sits in R.id.content keeps a single fragment there.
        // commitAllowingStateLoss lets the commit go through even after state has been saved, at
        // the cost of the change being lost if that state is restored.
        fragmentManager
                .beginTransaction()
                .replace(R.id.content, BodyCheckIndexFragment.newInstance(memberId))
                .commitAllowingStateLoss();
    }
}
