/*
 * Hosts a new DeliveryOrderFragment in the content container of init_common_fragment, and
 * createIntent builds the explicit intent that starts this activity.
 */
package com.talvonia.tryshopping.ui.delivery;

import android.content.Context;
import android.content.Intent;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.ui.base.BaseActivity;

public class DeliveryOrderActivity extends BaseActivity {
    public static Intent createIntent(Context context) {
        return new Intent(context, DeliveryOrderActivity.class);
    }

    @Override
    protected int getContentView() {
        return R.layout.init_common_fragment;
    }

    @Override
    protected void initView() {
        // commitAllowingStateLoss lets the replacement run even after the activity's state has
        // been saved.
        fragmentManager.beginTransaction()
                .replace(R.id.content, DeliveryOrderFragment.newInstance())
                .commitAllowingStateLoss();
    }
}
