/*
 * Hosts a MyTestFragment in the content container of the common fragment layout, and creatIntent
 * gives callers an explicit intent to open it.
 */
package com.talvonia.tryshopping.ui.test;

import android.content.Context;
import android.content.Intent;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.ui.base.BaseActivity;

public class myDemoActivity extends BaseActivity {

    public static Intent creatIntent(Context context) {
        return new Intent(context, myDemoActivity.class);
    }

    @Override
    protected int getContentView() {
        return R.layout.init_common_fragment;
    }

    @Override
    protected void initView() {
        // commitAllowingStateLoss lets the swap go through even after the activity's state has
        // been saved.
        fragmentManager.beginTransaction().replace(R.id.content, MyTestFragment.newInstance()).commitAllowingStateLoss();
    }
}
