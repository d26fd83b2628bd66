/*
 * Hosts one ActivityFragment with data type "N" inside R.id.content of init_common_fragment;
 * createIntent builds the Intent that opens it.
 */
package com.talvonia.tryshopping.ui.activity;

import android.content.Context;
import android.content.Intent;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.ui.base.BaseActivity;

public class ActivityIndex extends BaseActivity {

    public static Intent createIntent(Context context) {
        return new Intent(context, ActivityIndex.class);
    }


    @Override
    protected int getContentView() {
        return R.layout.init_common_fragment;
    }

    @Override
    protected void initView() {
        ActivityFragment fragment = ActivityFragment.newInstance("N");
        // commitAllowingStateLoss lets the replace run after state is saved, at the risk of losing
        // it.
        fragmentManager.beginTransaction()
                .replace(R.id.content,fragment)
                .commitAllowingStateLoss();
    }


}
