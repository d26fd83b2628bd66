/*
 * Hosts ServiceIndexFragment in the content container and rebuilds it after a successful result,
 * which makes the new fragment load page one again. Results with code 1000 or 1001 reach this
 * activity when activity.startActivityForResult is used, as the adapter's confirm button and the
 * pay task do; both lead to initView.
 */
package com.talvonia.tryshopping.ui.manage.service;

import android.content.Context;
import android.content.Intent;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.ui.base.BaseActivity;

public class ServiceIndexActivity extends BaseActivity {

    public static Intent createIntent(Context context) {
        return new Intent(context, ServiceIndexActivity.class);
    }

    private final int PAY = 1000;
    private final int SERVICE_CONFIRM = 1001;

    @Override
    protected int getContentView() {
        return R.layout.cm_fragment_nobar;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) return;
        switch (requestCode) {
            case SERVICE_CONFIRM:
            case PAY:
                initView();
                break;
        }
    }

    @Override
    protected void initView() {
        super.initView();
        // commitAllowingStateLoss lets the replace run even when called from onActivityResult
        // before the activity's state is restored.
        fragmentManager.beginTransaction().replace(R.id.content, ServiceIndexFragment.newInstance()).commitAllowingStateLoss();
    }
}
