/*
 * Hosts CheckListFragment as the list of stock check vouchers and offers an add action. The add
 * icon is inflated only when Utils.funs grants the checkVouch add permission. A menu selection
 * opens ScanActivity in mode XNewPanDian under request 1000, and an OK result reruns initView,
 * which puts in a fresh fragment.
 */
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
 * 盘点单列表界面
 */
public class CheckListActivity extends BaseActivity {

    public static Intent createIntent(Context context) {
        return new Intent(context, CheckListActivity.class);
    }

    @Override
    protected int getContentView() {
        return R.layout.init_common_fragment;
    }

    @Override
    protected void initView() {
        super.initView();
        // commitAllowingStateLoss lets the replacement go through even after state is saved, as
        // when initView runs from onActivityResult.
        fragmentManager.beginTransaction().replace(R.id.content, CheckListFragment.newInstance()).commitAllowingStateLoss();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        if (Utils.funs("inventory:checkVouch:add")) getMenuInflater().inflate(R.menu.add_ico, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The item id is not checked, so any selected option starts the scan.
        startActivityForResult(ScanActivity.createIntent(activity,"XNewPanDian"), 1000);
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) return;
        if (requestCode == 1000) initView();
    }
}
