package com.talvonia.tryshopping.ui.stock;

import android.content.Context;
import android.content.Intent;
import android.view.Menu;
import android.view.MenuItem;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.ui.base.BaseActivity;
import com.talvonia.tryshopping.util.Utils;
import com.talvonia.tryshopping.x_ui.common.ScanActivity;

/**
 * 出库单列表: hosts OutStorageFragment; the add icon starts a new outbound document on the scan screen.
 */
public class OutStorageActivity extends BaseActivity {

    public static Intent createIntent(Context context) {
        return new Intent(context, OutStorageActivity.class);
    }

    @Override
    protected int getContentView() {
        return R.layout.init_common_fragment;
    }

    @Override
    protected void initView() {
        super.initView();
        setTitle("商品出库");
        fragmentManager.beginTransaction().replace(R.id.content, OutStorageFragment.newInstance()).commitAllowingStateLoss();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        if (Utils.funs("product:Inventory:whsOut:add")) getMenuInflater().inflate(R.menu.add_ico, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The scan screen builds the new document; after submitting it opens this list again.
        startActivity(ScanActivity.createIntent(activity, "outStorage"));
        return true;
    }
}
