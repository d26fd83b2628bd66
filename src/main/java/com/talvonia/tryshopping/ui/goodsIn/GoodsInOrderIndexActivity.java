/*
 * Hosts GoodsInOrderIndexFragment in R.id.content and adds a toolbar menu whose item opens
 * ScanActivity tagged to add a new purchase order.
 */
package com.talvonia.tryshopping.ui.goodsIn;

import android.view.Menu;
import android.view.MenuItem;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.ui.base.BaseActivity;
import com.talvonia.tryshopping.x_ui.common.ScanActivity;

public class GoodsInOrderIndexActivity extends BaseActivity {

    @Override
    protected int getContentView() {
        return R.layout.init_common_fragment;
    }

    @Override
    protected void initView() {
        super.initView();
        // commitAllowingStateLoss lets the replace go ahead even after the activity's state has
        // been saved, but the change can be lost if the activity is then restored.
        fragmentManager.beginTransaction().replace(R.id.content, GoodsInOrderIndexFragment.newInstance()).commitAllowingStateLoss();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.add_ico, menu);
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Every menu item starts the same scan screen, because item is never checked.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        startActivity(ScanActivity.createIntent(activity, "TAG_Add_New_CaiGouOrder"));
        return true;
    }
}
