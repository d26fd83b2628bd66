/*
 * Shows a screen built from an empty layout with no view setup. Callers build its start intent
 * through createIntent, which puts the given id under the extra key "id".
 */
package com.talvonia.tryshopping.ui.scan;

import android.content.Context;
import android.content.Intent;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.ui.base.BaseActivity;

public class CheckCouponActivity extends BaseActivity {
    private String id;

    public static Intent createIntent(Context context, String id) {
        return new Intent(context, CheckCouponActivity.class).putExtra("id", id);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_empty;
    }

    @Override
    protected void initView() {

    }

}
