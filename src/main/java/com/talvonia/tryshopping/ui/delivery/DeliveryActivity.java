/*
 * Hosts the shared service fragment in its "logistics" mode under a fixed title; initView runs the
 * base setup first, then fills the content slot of the container layout that getContentView
 * supplies.
 */
package com.talvonia.tryshopping.ui.delivery;

import android.content.Context;
import android.content.Intent;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.ui.base.BaseActivity;
import com.talvonia.tryshopping.ui.service.ServiceCommonFragment;

public class DeliveryActivity extends BaseActivity {
    public static Intent createIntent(Context context) {
        return new Intent(context, DeliveryActivity.class);
    }

    @Override
    protected int getContentView() {
        return R.layout.init_common_fragment;
    }

    @Override
    protected void initView() {
        super.initView();

        setTitle("配送安装");
        // commitAllowingStateLoss lets the replace proceed even after state was saved; that commit
        // is then not restored.
        fragmentManager.beginTransaction().replace(R.id.content,ServiceCommonFragment.newInstance("logistics")).commitAllowingStateLoss();
    }
}
