/*
 * Hosts the complaint list: it inflates a bare container layout and places a new ComplainFragment
 * into its content slot when the view is set up.
 */
package com.talvonia.tryshopping.ui.service.complain;

import android.content.Context;
import android.content.Intent;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.ui.base.BaseActivity;

public class ComplainActivity extends BaseActivity {

    @Override
    protected int getContentView() {
        return R.layout.init_common_fragment_nobar_tran;
    }

    public static Intent createIntent(Context context) {
        return new Intent(context, ComplainActivity.class);
    }

    @Override
    protected void initView() {
        super.initView();

        // commitAllowingStateLoss lets the fragment be placed even after state has been saved.
        fragmentManager.beginTransaction().replace(R.id.content,
                ComplainFragment.newInstance()).commitAllowingStateLoss();
    }
}
