/*
 * Hosts ManageAboutFragment in the content container of a shared layout. It uses
 * commitAllowingStateLoss, so the commit does not throw if the state has already been saved, at
 * the cost that the transaction may be lost on restore.
 */
package com.talvonia.tryshopping.ui.analysis;

import android.content.Context;
import android.content.Intent;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.ui.base.BaseActivity;
import com.talvonia.tryshopping.ui.mine.mydata.ManageAboutFragment;

public class SaleAnalysisActivity extends BaseActivity {

    /**
     * 供他人调用的方法
     */
    public static Intent createIntent(Context context){
        return new Intent(context, SaleAnalysisActivity.class);
    }

    @Override
    protected int getContentView() {
        return R.layout.init_common_fragment;
    }

    @Override
    protected void initView() {
        fragmentManager.beginTransaction()
                .replace(R.id.content, ManageAboutFragment.newInstance())
                .commitAllowingStateLoss();
    }
}
