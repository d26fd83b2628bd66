/*
 * Hosts TuohuoFragment and starts the add flow. A menu tap opens ArrivalFilterActivity, and the
 * picked receipt's purchase id opens AddTuoHuoActivity. When that screen returns RESULT_OK, this
 * screen is rebuilt.
 */
package com.talvonia.tryshopping.ui.purchase.tuohuo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.Menu;
import android.view.MenuItem;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.entity.model.purchase.ArrivalBean;
import com.talvonia.tryshopping.ui.base.BaseActivity;

public class TuoHuoActivity extends BaseActivity {
    public static Intent createIntent(Context context) {
        return new Intent(context, TuoHuoActivity.class);
    }

    @Override
    protected int getContentView() {
        return R.layout.init_common_fragment;
    }

    @Override
    protected void initView() {
        super.initView();
        fragmentManager.beginTransaction().replace(R.id.content, TuohuoFragment.newInstance()).commitAllowingStateLoss();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.add_ico, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every menu item lands here, because the item is not checked.
        startActivityForResult(ArrivalFilterActivity.createIntent(activity), 1000);
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != Activity.RESULT_OK) return;

        switch (requestCode) {
            case 1000:
                ArrivalBean arrivalBean = (ArrivalBean) data.getSerializableExtra("item");
                // AddTuoHuoActivity loads its details from this purchase id.
                startActivityForResult(AddTuoHuoActivity.createIntent(activity, arrivalBean.getPurchaseId()), 1001);
                break;
            case 1001:
                // Rerunning initView replaces the content with a new TuohuoFragment, so the list
                // is built again after a successful add.
                initView();
                break;
        }
    }
}
