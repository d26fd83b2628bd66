/*
 * Screen opened through createIntent, which builds an explicit Intent naming this class for the
 * caller's Context; everything else comes from BaseActivity.
 */
package com.talvonia.tryshopping.ui.purchase.purchase;

import android.content.Context;
import android.content.Intent;

import com.talvonia.tryshopping.ui.base.BaseActivity;

public class AddPurchaseActivity extends BaseActivity {

    @Override
    protected int getContentView() {
        return 0;
    }

    public static Intent createIntent(Context context) {
        return new Intent(context, AddPurchaseActivity.class);
    }
}
