/*
 * Hosts DeliveryListFragment in the common container layout and adds an options menu whose items
 * all open DeliveryOrderActivity.
 */
package com.talvonia.tryshopping.ui.delivery;

import android.content.Context;
import android.content.Intent;
import android.view.Menu;
import android.view.MenuItem;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.ui.base.BaseActivity;

public class DeliveryListActivity extends BaseActivity {

    public static Intent createIntent(Context context) {
        return new Intent(context, DeliveryListActivity.class);

    }

    @Override
    protected int getContentView() {
        return R.layout.init_common_fragment;
    }

    @Override
    protected void initView() {
        // commitAllowingStateLoss lets the replace go through even after state has been saved, at
        // the cost of that transaction not being restored.
        fragmentManager.beginTransaction().replace(R.id.content, DeliveryListFragment.newInstance()).commitAllowingStateLoss();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.add_ico, menu);
        return super.onCreateOptionsMenu(menu);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Any selected menu item opens DeliveryOrderActivity and is reported as handled.
        startActivity(DeliveryOrderActivity.createIntent(activity));
        return true;
    }
}
