package com.talvonia.tryshopping.ui.need;

import android.content.Context;
import android.content.Intent;
import android.view.Menu;
import android.view.MenuItem;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.ui.base.BaseActivity;
import com.talvonia.tryshopping.util.Utils;
import com.talvonia.tryshopping.x_ui.common.ScanActivity;

/**
 * 要货单列表: hosts NeedFragment; the add icon starts a new need document on the scan screen.
 */
public class NeedActivity extends BaseActivity {

    public static Intent createIntent(Context context) {
        return new Intent(context, NeedActivity.class);
    }

    @Override
    protected int getContentView() {
        return R.layout.init_common_fragment;
    }

    @Override
    protected void initView() {
        super.initView();
        setTitle("要货");
        fragmentManager.beginTransaction().replace(R.id.content, NeedFragment.newInstance()).commitAllowingStateLoss();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        if (Utils.funs("product:Inventory:need:add")) getMenuInflater().inflate(R.menu.add_ico, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The scan screen builds the new document; after submitting it opens this list again.
        startActivity(ScanActivity.createIntent(activity, "need"));
        return true;
    }
}
