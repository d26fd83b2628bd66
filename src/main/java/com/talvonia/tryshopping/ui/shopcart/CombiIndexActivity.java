/*
 * Hosts a CombiIndexFragment for the id from the launching intent and passes activity results on
 * to it. initView builds the fragment from the "id" extra and places it in R.id.content.
 * onActivityResult logs the request and result codes and forwards them whenever the fragment
 * exists.
 */
package com.talvonia.tryshopping.ui.shopcart;

import android.content.Context;
import android.content.Intent;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.ui.base.BaseActivity;

import hyl.xsdk.sdk.api.android.utils.L;

/**
 * 组合商品
 *
 */
public class CombiIndexActivity extends BaseActivity {

    public static Intent createIntent(Context context, String id,String entrance) {
        return new Intent(context, CombiIndexActivity.class).putExtra("id", id).putExtra("entrance",entrance);
    }

    CombiIndexFragment fragment;
    private String id;

    @Override
    protected int getContentView() {
        return R.layout.activity_combi_index;
    }


    @Override
    protected void initView() {
        id = getIntent().getStringExtra("id");
        fragment = CombiIndexFragment.newInstance(id);
        // commitAllowingStateLoss lets the transaction go ahead even if the activity state has
        // already been saved.
        fragmentManager.beginTransaction().replace(R.id.content, fragment).commitAllowingStateLoss();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        L.sdk("---requestCode="+requestCode+",resultCode="+resultCode);
        // The null check covers a result that arrives before initView has created the fragment.
        if(fragment!=null) fragment.onActivityResult(requestCode, resultCode, data);
    }
}
