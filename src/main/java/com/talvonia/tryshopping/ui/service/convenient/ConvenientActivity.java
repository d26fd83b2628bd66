/*
 * Opens a screen with a fixed title that hosts the shared service list fragment for the "handy"
 * type, and createIntent builds its launch intent.
 */
package com.talvonia.tryshopping.ui.service.convenient;

import android.content.Context;
import android.content.Intent;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.ui.base.BaseActivity;
import com.talvonia.tryshopping.ui.service.ServiceCommonFragment;

public class ConvenientActivity extends BaseActivity {

    public static Intent createIntent(Context context) {
        return new Intent(context, ConvenientActivity.class);
    }

    @Override
    protected int getContentView() {
        return R.layout.init_common_fragment;
    }

    @Override
    protected void initView() {
        super.initView();

        setTitle("便民服务");

        // replace swaps whatever R.id.content holds, and commitAllowingStateLoss commits even
        // after state is saved, so the change may be lost on restore.
        fragmentManager
                .beginTransaction()
                .replace(R.id.content, ServiceCommonFragment.newInstance("handy"))
                .commitAllowingStateLoss();
    }
}
