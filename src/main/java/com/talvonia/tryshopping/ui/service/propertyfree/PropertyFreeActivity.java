/*
 * Hosts a new PropertyFreeFragment in R.id.content, using commitAllowingStateLoss so the replace
 * is committed even after the activity's state has been saved.
 */
package com.talvonia.tryshopping.ui.service.propertyfree;

import android.content.Context;
import android.content.Intent;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.ui.base.BaseActivity;

/**
 * 物业费
 */
public class PropertyFreeActivity extends BaseActivity {

    public static Intent createIntent(Context context) {
        return new Intent(context, PropertyFreeActivity.class);
    }

    @Override
    protected int getContentView() {
        return R.layout.init_common_fragment_nobar_tran;
    }

    @Override
    protected void initView() {
        super.initView();
        fragmentManager.beginTransaction().replace(R.id.content,
                PropertyFreeFragment.newInstance()
        ).commitAllowingStateLoss();
    }

}
