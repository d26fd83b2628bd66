package com.talvonia.tryshopping.x_ui.common;

import android.content.Context;
import android.content.Intent;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.ui.base.BaseActivity;

/**
 * 商品搜索结果: hosts SearchGoodsResultFragment for a keyword (optionally within one document
 * type, "placeType", and one order, "orderId"). Tapping a goods row returns it as "ProductSearchBean" with RESULT_OK.
 */
public class SearchGoodsResultActivity extends BaseActivity {

    public static Intent createIntent(Context context, String keyWord) {
        return createIntent(context, keyWord, "");
    }

    public static Intent createIntent(Context context, String keyWord, String placeType) {
        return createIntent(context, keyWord, placeType, null);
    }

    public static Intent createIntent(Context context, String keyWord, String placeType, String orderId) {
        return new Intent(context, SearchGoodsResultActivity.class)
                .putExtra("keyWord", keyWord)
                .putExtra("placeType", placeType)
                .putExtra("orderId", orderId);
    }

    @Override
    protected int getContentView() {
        return R.layout.init_common_fragment;
    }

    @Override
    protected void initView() {
        super.initView();
        setTitle("搜索结果");
        String placeType = getIntent().getStringExtra("placeType");
        fragmentManager.beginTransaction()
                .replace(R.id.content, SearchGoodsResultFragment.newInstance(
                        getIntent().getStringExtra("keyWord"), placeType == null ? "" : placeType,
                        getIntent().getStringExtra("orderId")))
                .commitAllowingStateLoss();
    }
}
