/*
 * Hosts goods management: the activity only sets a bare content layout and places a GoodsFragment
 * built from the optional type extra.
 */
package com.talvonia.tryshopping.ui.manage.goods;

import android.content.Context;
import android.content.Intent;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.ui.base.BaseActivity;

/**
 * 描述:商品管理
 */
public class GoodsActivity extends BaseActivity {


    @Override
    protected int getContentView() {
        return R.layout.cm_fragment_nobar;
    }

    public static Intent createIntent(Context context) {

        return new Intent(context, GoodsActivity.class);
    }

    public static Intent createIntent(Context context, String type) {

        return new Intent(context, GoodsActivity.class).putExtra("type", type);
    }

    private String type = "";

    @Override
    protected void initView() {
        // Without the type extra, as from the one-argument createIntent, this is null and is
        // passed on as such.
        type = getIntent().getStringExtra("type");
        fragmentManager.beginTransaction().replace(R.id.content, GoodsFragment.newInstance(type)).commitAllowingStateLoss();
    }
}
