/*
 * Sets the points-detail title, reads the string extra under key "0" and hosts an IntegralFragment
 * for it in R.id.content. If a caller uses another key, the fragment gets null.
 */
package com.talvonia.tryshopping.ui.member;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.ui.base.BaseActivity;

/**
 * 积分明细
 */
public class IntegralActivity extends BaseActivity {
    @Override
    protected int getContentView() {
        return R.layout.init_common_fragment;
    }

    @Override
    protected void initView() {
        setTitle("积分明细");
        String id = getIntent().getStringExtra("0");
        fragmentManager.beginTransaction().replace(R.id.content, IntegralFragment.newInstance(id))
                .commitAllowingStateLoss();
    }
}
