/*
 * Hosts a SalesFragment for one member: initView puts a fragment, built from the "id" intent
 * extra, into the R.id.content container of a common layout.
 */
package com.talvonia.tryshopping.ui.member;

import android.content.Context;
import android.content.Intent;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.ui.base.BaseActivity;

public class SalesActivity extends BaseActivity {

    public static Intent createIntent(Context context, String id) {
        return new Intent(context, SalesActivity.class)
                .putExtra("id", id);
    }

    @Override
    protected int getContentView() {
        return R.layout.init_common_fragment;
    }

    @Override
    protected void initView() {
        // commitAllowingStateLoss lets the transaction go through even after the activity's state
        // has been saved, at the cost of losing it on restore.
        fragmentManager
                .beginTransaction()
                .replace(R.id.content, SalesFragment.newInstance(getIntent().getStringExtra("id")))
                .commitAllowingStateLoss();
    }
}
