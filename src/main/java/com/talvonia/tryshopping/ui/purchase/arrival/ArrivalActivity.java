/*
 * Hosts the arrival list fragment and starts the add flow. Choosing a menu item opens a
 * purchase-order filter (request 1000). The chosen order's id then opens AddArrivalActivity
 * (request 1001). When that screen returns RESULT_OK, initView runs again, which replaces the list
 * fragment with a new instance so the list is reloaded.
 */
package com.talvonia.tryshopping.ui.purchase.arrival;

import android.content.Context;
import android.content.Intent;
import android.view.Menu;
import android.view.MenuItem;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.entity.model.purchase.PurchaseBean;
import com.talvonia.tryshopping.ui.base.BaseActivity;

public class ArrivalActivity extends BaseActivity {

    public static Intent createIntent(Context activity) {
        return new Intent(activity, ArrivalActivity.class);
    }

    @Override
    protected int getContentView() {
        return R.layout.init_common_fragment;
    }

    @Override
    protected void initView() {
        super.initView();
        // Each call replaces the fragment with a fresh ArrivalFragment, which is how the reload
        // after request 1001 works.
        fragmentManager.beginTransaction().replace(R.id.content, ArrivalFragment.newInstance()).commitAllowingStateLoss();
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.add_ico, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every menu item, whichever one is tapped, opens the purchase filter and is reported as
        // handled.
        startActivityForResult(PurchaseFilterActivity.createIntent(activity), 1000);
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) return;
        switch (requestCode) {
            case 1000:
                PurchaseBean item = (PurchaseBean) data.getSerializableExtra("item");
                // The picked PurchaseBean supplies the order id that AddArrivalActivity loads in
                // its DetailTask.
                startActivityForResult(AddArrivalActivity.createIntent(activity, item.getPorderId()), 1001);
                break;
            case 1001:
                // Runs initView again to swap in a new list fragment, so a just-added arrival
                // appears.
                initView();
                break;
        }
    }

}
