/*
 * Hosts SelectGuideFragment in the content container of a plain screen; commitAllowingStateLoss
 * lets the replace go through even after the activity's state has been saved.
 */
package com.talvonia.tryshopping.ui.exchange;

import android.app.Activity;
import android.content.Intent;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.ui.base.BaseActivity;

public class SelectGuideActivity extends BaseActivity {
    public static Intent createIntent(Activity activity) {
        return new Intent(activity, SelectGuideActivity.class);
    }

    @Override
    protected int getContentView() {
        return R.layout.init_common_fragment2;
    }

    @Override
    protected void initView() {
        super.initView();
        fragmentManager.beginTransaction().replace(R.id.content, SelectGuideFragment.newInstance()).commitAllowingStateLoss();
    }
}
