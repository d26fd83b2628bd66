/*
 * Hosts ShopCityFragment under the title "请选择". The fragment picks a shop city and sets this
 * activity's result.
 */
package com.talvonia.tryshopping.ui.manage.common;

import android.content.Context;
import android.content.Intent;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.ui.base.BaseActivity;

/**
 * 门店城市
 */
public class ShopCityActivity extends BaseActivity {

    public static Intent createIntent(Context context) {
        return new Intent(context, ShopCityActivity.class);
    }

    @Override
    protected int getContentView() {
        return R.layout.init_common_fragment;
    }

    @Override
    protected void initView() {
        setTitle("请选择");
        // commitAllowingStateLoss lets the swap go through even after state is saved, at the cost
        // of it being lost if the activity is restored.
        fragmentManager.beginTransaction()
                .replace(R.id.content, ShopCityFragment.newInstance())
                .commitAllowingStateLoss();
    }

}
