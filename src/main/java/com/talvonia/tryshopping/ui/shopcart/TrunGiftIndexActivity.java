/*
 * Screen that hosts TrunGiftIndexFragment. createIntent opens it, and initView puts a new fragment
 * into R.id.content.
 */
package com.talvonia.tryshopping.ui.shopcart;

import android.content.Context;
import android.content.Intent;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.ui.base.BaseActivity;

public class TrunGiftIndexActivity extends BaseActivity {

    public static Intent createIntent(Context context) {
        return new Intent(context, TrunGiftIndexActivity.class);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_trun_gift_index;
    }

    @Override
    protected void initView() {
        super.initView();

        // commitAllowingStateLoss does not throw if the activity's state was already saved.
        fragmentManager.beginTransaction().replace(R.id.content, TrunGiftIndexFragment.newInstance()).commitAllowingStateLoss();
    }
}
