/*
 * Hosts the cart screen: a BaseActivity with the cm_fragment_nobar layout whose initView puts a
 * new ShopCartFragment into the content container. createIntent builds the Intent that opens it.
 */
package com.talvonia.tryshopping.ui.manage.shopcart;

import android.content.Context;
import android.content.Intent;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.ui.base.BaseActivity;

public class ShopCartIndexActivity extends BaseActivity {
    public static Intent createIntent(Context context) {
        return new Intent(context, ShopCartIndexActivity.class);
    }

    @Override
    protected int getContentView() {
        return R.layout.cm_fragment_nobar;
    }

    @Override
    protected void initView() {
        fragmentManager.beginTransaction().replace(R.id.content, ShopCartFragment.newInstance()).commitAllowingStateLoss();
    }
}
