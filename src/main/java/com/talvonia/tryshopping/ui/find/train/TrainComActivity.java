/*
 * Full-screen host for one item's comment list. createIntent stores the item id under the "id"
 * extra, and initView reads it back and hands it to TrainComFragment in R.id.content.
 */
package com.talvonia.tryshopping.ui.find.train;

import android.content.Context;
import android.content.Intent;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.ui.base.BaseActivity;

/**导购培训
 */
public class TrainComActivity extends BaseActivity {
    private String infoId;

    @Override
    protected int getContentView() {
        return R.layout.cm_fragment_nobar;
    }

    public static Intent createIntent(Context context, String id) {
        return new Intent(context, TrainComActivity.class).putExtra("id", id);
    }
    @Override
    protected void initView() {
        super.initView();
        // The key must match the one written in createIntent; without that extra the fragment
        // receives null.
        infoId = getIntent().getStringExtra("id");
        fragmentManager.beginTransaction().replace(R.id.content, TrainComFragment.newInstance(infoId)).commitAllowingStateLoss();
    }

}
