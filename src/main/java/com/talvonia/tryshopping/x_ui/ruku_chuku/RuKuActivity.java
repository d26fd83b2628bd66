package com.talvonia.tryshopping.x_ui.ruku_chuku;

import android.content.Context;
import android.content.Intent;
import android.view.Menu;
import android.view.MenuItem;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.ui.base.BaseActivity;
import com.talvonia.tryshopping.util.Utils;
import com.talvonia.tryshopping.x_ui.common.ScanActivity;

/**
 * 入库单列表: hosts RuKuListFragment; the add icon starts a new inbound document on the scan screen.
 */
public class RuKuActivity extends BaseActivity {

    public static Intent createIntent(Context context) {
        return new Intent(context, RuKuActivity.class);
    }

    @Override
    protected int getContentView() {
        return R.layout.init_common_fragment;
    }

    @Override
    protected void initView() {
        super.initView();
        setTitle("商品入库");
        fragmentManager.beginTransaction().replace(R.id.content, RuKuListFragment.newInstance()).commitAllowingStateLoss();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        if (Utils.funs("product:Inventory:whsin:add")) getMenuInflater().inflate(R.menu.add_ico, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The scan screen builds the new document; after submitting it opens this list again.
        startActivity(ScanActivity.createIntent(activity, "storage"));
        return true;
    }
}
