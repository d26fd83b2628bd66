/*
 * Shows a DemoFragment: initView places a new instance in the R.id.content container and commits
 * with commitAllowingStateLoss, so the commit does not throw if state was already saved.
 */
package com.talvonia.tryshopping.ui.manage.demo;

import android.content.Context;
import android.content.Intent;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.ui.base.BaseActivity;

public class DemoActivity extends BaseActivity {
    public static Intent createIntent(Context context) {
        return new Intent(context, DemoActivity.class);
    }

    @Override
    protected int getContentView() {
        return R.layout.cm_fragment_nobar;
    }

    @Override
    protected void initView() {
        super.initView();
        fragmentManager.beginTransaction().replace(R.id.content, DemoFragment.newInstance()).commitAllowingStateLoss();

    }
}
