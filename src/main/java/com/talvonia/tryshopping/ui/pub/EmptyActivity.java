/*
 * Activity that only shows the activity_empty layout through the base class.
 */
package com.talvonia.tryshopping.ui.pub;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.ui.base.BaseActivity;

public class EmptyActivity extends BaseActivity {
    @Override
    protected int getContentView() {
        return R.layout.activity_empty;
    }
}
