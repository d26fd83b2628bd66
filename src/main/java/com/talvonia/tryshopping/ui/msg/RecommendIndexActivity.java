/*
 * Hosts RecommendIndexFragment in the content container of the shared activity_wrap layout.
 */
package com.talvonia.tryshopping.ui.msg;

import android.app.Activity;
import android.content.Intent;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.ui.base.BaseActivity;

public class RecommendIndexActivity extends BaseActivity {
    public static Intent createIntent(Activity activity) {
        return new Intent(activity, RecommendIndexActivity.class);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_wrap;
    }

    @Override
    protected void initView() {
        // Passing null removes the background the content container has, leaving the fragment's
        // list on the window background.
        findViewById(R.id.content).setBackgroundDrawable(null);
        fragmentManager.beginTransaction()
                .replace(R.id.content, RecommendIndexFragment.newInstance())
                .commitAllowingStateLoss();
    }
}
