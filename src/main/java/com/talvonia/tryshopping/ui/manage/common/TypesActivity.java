/*
 * Hosts a TypesFragment in the common layout. createIntent packs the option name into the launch
 * intent, and initView reads it back and hands it to the fragment.
 */
package com.talvonia.tryshopping.ui.manage.common;

import android.content.Context;
import android.content.Intent;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.ui.base.BaseActivity;

public class TypesActivity extends BaseActivity {

    private String optionName;

    public static Intent createIntent(Context context, String optionName) {
        return new Intent(context, TypesActivity.class)
                .putExtra("optionName", optionName)
                ;
    }

    @Override
    protected int getContentView() {
        return R.layout.init_common_fragment;
    }

    @Override
    protected void initView() {
        super.initView();
        setTitle("产品类别");

        // The key must match the one in createIntent. This is null if the activity was started
        // without it.
        optionName = getIntent().getStringExtra("optionName");
        // Replace rather than add, so a repeated initView leaves a single fragment.
        // commitAllowingStateLoss does not throw when state was already saved.
        fragmentManager.beginTransaction()
                .replace(R.id.content, TypesFragment.newInstance(optionName))
                .commitAllowingStateLoss();

    }
}
