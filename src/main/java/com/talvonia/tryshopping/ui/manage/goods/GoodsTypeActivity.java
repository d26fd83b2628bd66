/*
 * Screen titled "请选择" that hosts a GoodsTypeFragment created with no arguments.
 */
package com.talvonia.tryshopping.ui.manage.goods;

import android.content.Context;
import android.content.Intent;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.ui.base.BaseActivity;

public class GoodsTypeActivity extends BaseActivity {

    public static Intent createIntent(Context context) {
        return new Intent(context, GoodsTypeActivity.class);
    }

    @Override
    protected int getContentView() {
        return R.layout.init_common_fragment;
    }

    @Override
    protected void initView() {
        setTitle("请选择");
        // commitAllowingStateLoss lets the transaction run even after the activity state has been
        // saved.
        fragmentManager.beginTransaction().replace(R.id.content, GoodsTypeFragment.newInstance()).commitAllowingStateLoss();
    }
}
