/*
 * Shows a SerialNumberFragment in the content container of a layout that has no bar.
 */
package com.talvonia.tryshopping.ui.manage.cashier;

import android.content.Context;
import android.content.Intent;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.ui.base.BaseActivity;

public class SerialNumberActivity extends BaseActivity {

    public static Intent createIntent(Context context) {
        return new Intent(context, SerialNumberActivity.class);
    }

    @Override
    protected int getContentView() {
        return R.layout.cm_fragment_nobar;
    }

    @Override
    protected void initView() {
        // commitAllowingStateLoss lets the replace proceed even after state is saved, but then the
        // replace may not be restored.
        fragmentManager.beginTransaction().replace(R.id.content, SerialNumberFragment.newInstance())
                .commitAllowingStateLoss();
    }

}
