/*
 * Hosts a single MaterialFragment in the content container of a layout without a bar, and
 * createIntent is how it is started.
 */
package com.talvonia.tryshopping.ui.purchase.material;

import android.content.Context;
import android.content.Intent;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.ui.base.BaseActivity;

public class MaterialActivity extends BaseActivity {

    public static Intent createIntent(Context context) {
        return new Intent(context, MaterialActivity.class);
    }

    @Override
    protected int getContentView() {
        return R.layout.cm_fragment_nobar;
    }

    @Override
    protected void initView() {
        // commitAllowingStateLoss lets the swap go through even after the state has been saved.
        fragmentManager.beginTransaction().replace(R.id.content, MaterialFragment.newInstance()).commitAllowingStateLoss();
    }


}
