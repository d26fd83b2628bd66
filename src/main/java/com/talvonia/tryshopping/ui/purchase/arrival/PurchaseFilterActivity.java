/*
 * Hosts the purchase order search screen: initView places a PurchaseFilterFragment with no keyword
 * in R.id.content, and the toolbar fragment calls query, which replaces it with a new fragment for
 * the typed text. Each search therefore starts over with a fresh fragment.
 */
package com.talvonia.tryshopping.ui.purchase.arrival;

import android.content.Context;
import android.content.Intent;
import android.view.Menu;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.ui.base.BaseActivity;
import com.talvonia.tryshopping.ui.base.BaseFragment;

public class PurchaseFilterActivity extends BaseActivity implements PurchaseFilterToolbarFragment.PlaceOrderSearch {
    public static Intent createIntent(Context context) {
        return new Intent(context, PurchaseFilterActivity.class);
    }

    @Override
    protected int getContentView() {
        return R.layout.init_common_fragment;
    }

    @Override
    protected void initView() {
        super.initView();
        fragmentManager.beginTransaction().replace(R.id.content, PurchaseFilterFragment.newInstance(null)).commitAllowingStateLoss();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.null_img, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected BaseFragment getToolBarCustomView() {
        // The toolbar fragment shows this text as its search box hint.
        return PurchaseFilterToolbarFragment.newInstance("请输入采购单号");
    }

    @Override
    public void query(String queryStr) {
        fragmentManager.beginTransaction().replace(R.id.content, PurchaseFilterFragment.newInstance(queryStr)).commitAllowingStateLoss();
    }
}
