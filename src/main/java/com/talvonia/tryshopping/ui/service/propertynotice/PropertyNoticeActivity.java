/*
 * Opens a screen whose only content is a PropertyNoticeFragment, placed into the layout's content
 * container when the view is set up.
 */
package com.talvonia.tryshopping.ui.service.propertynotice;

import android.content.Context;
import android.content.Intent;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.ui.base.BaseActivity;

public class PropertyNoticeActivity extends BaseActivity {
    public static Intent createIntent(Context context) {
        return new Intent(context, PropertyNoticeActivity.class);
    }

    @Override
    protected int getContentView() {
        return R.layout.cm_fragment_nobar;
    }

    @Override
    protected void initView() {
        // commitAllowingStateLoss lets the swap go through even after the activity state has been
        // saved.
        fragmentManager.beginTransaction().replace(R.id.content, PropertyNoticeFragment.newInstance()).commitAllowingStateLoss();
    }
}
