/*
 * Hosts the repair list: initView swaps a new RePairFragment into R.id.content, and createIntent
 * builds the intent that opens this screen.
 */
package com.talvonia.tryshopping.ui.service.repair;

import android.content.Context;
import android.content.Intent;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.ui.base.BaseActivity;

public class RePairActivity extends BaseActivity {
    @Override
    protected int getContentView() {
        return R.layout.init_common_fragment_nobar_tran;
    }

    public static Intent createIntent(Context context) {
        return new Intent(context, RePairActivity.class);
    }

    @Override
    protected void initView() {
        super.initView();
        fragmentManager.beginTransaction().replace(R.id.content, RePairFragment.newInstance()).commitAllowingStateLoss();
    }
}
