/*
 * Hosts one OrderIndexFragment in the content container of a bar-less layout and passes it the
 * optional "cPay" extra. With the one-argument createIntent that extra is absent, so the fragment
 * receives null.
 */
package com.talvonia.tryshopping.ui.order;

import android.content.Context;
import android.content.Intent;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.ui.base.BaseActivity;

public class OrderIndexActivity extends BaseActivity {
    private final int DELIVERY = 1000;
    private final int INSTALL = 1001;
    private final int PAY = 1002;

    public static Intent createIntent(Context context) {
        return new Intent(context, OrderIndexActivity.class);
    }

    public static Intent createIntent(Context context, String cPay) {
        return new Intent(context, OrderIndexActivity.class).putExtra("cPay", cPay);
    }

    @Override
    protected int getContentView() {
        return R.layout.cm_fragment_nobar;
    }

    @Override
    protected void initView() {
        super.initView();
        // commitAllowingStateLoss lets the replace run even after state has been saved, at the
        // cost of possibly losing this transaction on restore.
        fragmentManager.beginTransaction().replace(R.id.content, OrderIndexFragment.newInstance(getIntent().getStringExtra("cPay"))).commitAllowingStateLoss();
    }


}
