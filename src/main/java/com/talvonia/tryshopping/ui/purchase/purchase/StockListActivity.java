package com.talvonia.tryshopping.ui.purchase.purchase;

import android.content.Context;
import android.content.Intent;
import android.view.Menu;
import android.view.MenuItem;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.ui.base.BaseActivity;

/**
 * 选择仓库: hosts StockListFragment, which returns the tapped warehouse under "item". Extra "0" is the
 * warehouse chosen before. The add icon opens AddStockActivity; the list is rebuilt after a save.
 */
public class StockListActivity extends BaseActivity {

    private static final int ADD = 1000;

    public static Intent createIntent(Context context) {
        return new Intent(context, StockListActivity.class);
    }

    public static Intent createIntent(Context context, String oldSelect) {
        return new Intent(context, StockListActivity.class).putExtra("0", oldSelect);
    }

    @Override
    protected int getContentView() {
        return R.layout.init_common_fragment;
    }

    @Override
    protected void initView() {
        super.initView();
        setTitle("选择仓库");
        fragmentManager.beginTransaction().replace(R.id.content, StockListFragment.newInstance()).commitAllowingStateLoss();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.add_ico, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        startActivityForResult(AddStockActivity.createIntent(activity), ADD);
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == ADD) initView();
    }
}
