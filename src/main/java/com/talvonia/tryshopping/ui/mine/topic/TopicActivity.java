/*
 * Activity that shows MyTopicFragment in its content container and opens AddMerchantActivity for a
 * result when the tv_new view is clicked.
 */
package com.talvonia.tryshopping.ui.mine.topic;

import android.content.Context;
import android.content.Intent;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.ui.base.BaseActivity;
import com.talvonia.tryshopping.ui.find.merchant.AddMerchantActivity;

public class TopicActivity extends BaseActivity {
    @Override
    protected int getContentView() {
        return R.layout.topic;
    }

    public static Intent createIntent(Context context) {
        return new Intent(context, TopicActivity.class);
    }

    @Override
    protected void initView() {
        super.initView();
        // commitAllowingStateLoss lets the replace go through even after the activity state has
        // been saved, at the risk of the change not being restored.
        fragmentManager.beginTransaction()
                .replace(R.id.content, MyTopicFragment.newInstance())
                .commitAllowingStateLoss();
    }

    public void OnClick_News() {
        final int ADD = 1000;
        // The result comes back tagged with request code 1000.
        startActivityForResult(AddMerchantActivity.createIntent(activity), ADD);
    }
}
