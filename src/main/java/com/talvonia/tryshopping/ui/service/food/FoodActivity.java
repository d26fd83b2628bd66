/*
 * Hosts the food delivery listing: it uses the shared single-container layout, sets the screen
 * title and fills the container with a generic ServiceCommonFragment for the "food" type.
 */
package com.talvonia.tryshopping.ui.service.food;

import android.content.Context;
import android.content.Intent;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.ui.base.BaseActivity;
import com.talvonia.tryshopping.ui.service.ServiceCommonFragment;

public class FoodActivity extends BaseActivity {

    public static Intent createIntent(Context context) {
        return new Intent(context, FoodActivity.class);
    }

    @Override
    protected int getContentView() {
        return R.layout.init_common_fragment;
    }

    @Override
    protected void initView() {
        super.initView();

        setTitle("美食外卖");
        // Unlike the credit screen, this uses ServiceCommonFragment, and commitAllowingStateLoss
        // lets the replace proceed even after state has been saved.
        fragmentManager.beginTransaction().replace(R.id.content, ServiceCommonFragment.newInstance("food")).commitAllowingStateLoss();
    }


}
