/*
 * Opens the comment screen for one business item. createIntent stores the item id under the "id"
 * extra, and initView reads it back and hands it to a BusinessCommentFragment placed in the
 * content container.
 */
package com.talvonia.tryshopping.ui.find.business;

import android.content.Context;
import android.content.Intent;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.ui.base.BaseActivity;

public class BusinessCommentActivity extends BaseActivity {

    private String infoId;

    public static Intent createIntent(Context context, String id) {
        return new Intent(context, BusinessCommentActivity.class).putExtra("id", id);
    }

    @Override
    protected int getContentView() {
        return R.layout.cm_fragment_nobar;
    }

    @Override
    protected void initView() {
        super.initView();
        infoId = getIntent().getStringExtra("id");
        fragmentManager.beginTransaction().replace(R.id.content, BusinessCommentFragment.newInstance(infoId)).commitAllowingStateLoss();
    }

}
