/*
 * Screen titled "请选择" that hosts a GoodsSubTypeFragment for the parentID passed in the intent
 * extra.
 */
package com.talvonia.tryshopping.ui.manage.goods;

import android.content.Context;
import android.content.Intent;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.ui.base.BaseActivity;

public class GoodsSubTypeActivity extends BaseActivity {
    private String parentID;

    public static Intent createIntent(Context context, String parentID) {
        return new Intent(context, GoodsSubTypeActivity.class).putExtra("parentID", parentID);
    }

    @Override
    protected int getContentView() {
        return R.layout.init_common_fragment;
    }

    @Override
    protected void initView() {
        setTitle("请选择");
        parentID = getIntent().getStringExtra("parentID");
        // commitAllowingStateLoss lets the transaction run even after the activity state has been
        // saved, so it does not throw there.
        fragmentManager.beginTransaction().replace(R.id.content, GoodsSubTypeFragment.newInstance(parentID)).commitAllowingStateLoss();
    }
}
