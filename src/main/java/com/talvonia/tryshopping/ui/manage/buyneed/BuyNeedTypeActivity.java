/*
 * Hosts a BuyNeedTypeFragment under a pick prompt; the fragment loads the categories and returns
 * the chosen one as this activity's result.
 */
package com.talvonia.tryshopping.ui.manage.buyneed;

import android.content.Context;
import android.content.Intent;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.ui.base.BaseActivity;

public class BuyNeedTypeActivity extends BaseActivity {

    public static Intent createIntent(Context context, String type) {
        return new Intent(context, BuyNeedTypeActivity.class).putExtra("type", type);
    }


    private String type;

    @Override
    protected int getContentView() {
        return R.layout.init_common_fragment;
    }

    @Override
    protected void initView() {
        setTitle("请选择");
        // A new fragment is created on each initView run and replaces whatever R.id.content holds.
        fragmentManager.beginTransaction().replace(R.id.content, BuyNeedTypeFragment.newInstance()).commitAllowingStateLoss();
    }
}
