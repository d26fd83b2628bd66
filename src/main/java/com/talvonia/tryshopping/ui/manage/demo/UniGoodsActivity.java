package com.talvonia.tryshopping.ui.manage.demo;

import android.content.Context;
import android.content.Intent;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.ui.base.BaseActivity;

/**
 * Hosts UniGoodsFragment, the goods of one case, in a layout without a title bar.
 */
public class UniGoodsActivity extends BaseActivity {
    public static Intent createIntent(Context context, String id) {
        return new Intent(context, UniGoodsActivity.class).putExtra("id", id);
    }

    @Override
    protected int getContentView() {
        return R.layout.cm_fragment_nobar;
    }

    @Override
    protected void initView() {
        super.initView();
        fragmentManager.beginTransaction().replace(R.id.content, UniGoodsFragment.newInstance(getIntent().getStringExtra("id"))).commitAllowingStateLoss();
    }
}
