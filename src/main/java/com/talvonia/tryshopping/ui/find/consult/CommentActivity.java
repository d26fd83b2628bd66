/*
 * Hosts the comment list for one item. createIntent stores the id under "id". initView reads it
 * back and puts a CommentFragment built from it into the content container, and the commit is
 * allowed even after state has been saved.
 */
package com.talvonia.tryshopping.ui.find.consult;

import android.content.Context;
import android.content.Intent;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.ui.base.BaseActivity;

public class CommentActivity extends BaseActivity {

    public static Intent createIntent(Context context, String id) {
        return new Intent(context, CommentActivity.class).putExtra("id", id);
    }

    @Override
    protected int getContentView() {
        return R.layout.cm_fragment_nobar;
    }

    private String infoId;

    @Override
    protected void initView() {
        super.initView();
        infoId = getIntent().getStringExtra("id");
        fragmentManager.beginTransaction().replace(R.id.content, CommentFragment.newInstance(infoId)).commitAllowingStateLoss();

    }
}
