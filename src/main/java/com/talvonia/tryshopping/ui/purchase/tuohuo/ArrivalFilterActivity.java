/*
 * Hosts ArrivalFilterFragment in R.id.content for picking a purchase receipt, with a toolbar
 * search fragment above it. Each query replaces the list fragment with a new one built from the
 * entered text; the first one starts with a null keyword.
 */
package com.talvonia.tryshopping.ui.purchase.tuohuo;

import android.content.Context;
import android.content.Intent;
import android.view.Menu;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.ui.base.BaseActivity;
import com.talvonia.tryshopping.ui.base.BaseFragment;
import com.talvonia.tryshopping.ui.purchase.arrival.PurchaseFilterToolbarFragment;

/**
 * 选择采购收货单
 */
public class ArrivalFilterActivity extends BaseActivity implements PurchaseFilterToolbarFragment.PlaceOrderSearch {
    public static Intent createIntent(Context context) {
        return new Intent(context, ArrivalFilterActivity.class);
    }

    @Override
    protected int getContentView() {
        return R.layout.init_common_fragment;
    }

    @Override
    protected void initView() {
        super.initView();

        fragmentManager.beginTransaction().replace(R.id.content, ArrivalFilterFragment.newInstance(null)).commitAllowingStateLoss();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.null_img, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected BaseFragment getToolBarCustomView() {
        return PurchaseFilterToolbarFragment.newInstance("请输入采购收货单号");
    }

    @Override
    public void query(String queryStr) {
        // Replacing the fragment rather than updating it restarts paging, and the new instance
        // starts with an empty filter list.
        fragmentManager.beginTransaction().replace(R.id.content, ArrivalFilterFragment.newInstance(queryStr)).commitAllowingStateLoss();
    }
}
