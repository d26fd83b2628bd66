/*
 * Hosts the credit and finance listing: it uses the shared single-container layout, sets the
 * screen title and fills the container with a CreditFragment for the "finance" type.
 */
package com.talvonia.tryshopping.ui.service.credit;

import android.content.Context;
import android.content.Intent;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.ui.base.BaseActivity;

public class CreditActivity extends BaseActivity {

    public static Intent createIntent(Context context) {
        return new Intent(context, CreditActivity.class);
    }

    @Override
    protected int getContentView() {
        return R.layout.init_common_fragment;
    }

    @Override
    protected void initView() {
        super.initView();

        setTitle("贷款理财");
        // commitAllowingStateLoss lets the replace go through even after the activity's state has
        // been saved; in that case the change may be lost on restore.
        fragmentManager.beginTransaction().replace(R.id.content, CreditFragment.newInstance("finance")).commitAllowingStateLoss();
    }

}
