/*
 * Hosts the booking order list: the memberId passed through createIntent is read back in initView
 * and handed to a BookOrderIndexFragment that fills R.id.content of the shared fragment layout.
 */
package com.talvonia.tryshopping.ui.bookorder;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.ui.base.BaseActivity;

/**
 * 预约订单
 */
public class BookOrderIndexActivity extends BaseActivity {
    private String memberId;

    public static Intent createIntent(Context context, String memberId){
        return new Intent(context, BookOrderIndexActivity.class)
                .putExtra("memberId", memberId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    protected int getContentView() {
        return R.layout.init_common_fragment;
    }

    @Override
    protected void initView() {
        super.initView();

        // The key "memberId" must match the one written in createIntent; when the extra is missing
        // this is null and is passed on to the fragment unchanged.
        memberId = getIntent().getStringExtra("memberId");

        // content
        fragmentManager.beginTransaction()
                .replace(R.id.content, BookOrderIndexFragment.newInstance(memberId))
                .commitAllowingStateLoss();
    }

}
