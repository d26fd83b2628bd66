/*
 * Shows a web page: createIntent stores the URL under the "url" extra, and initView passes it to a
 * WebViewFragment placed in the content container of activity_wrap.
 */
package com.talvonia.tryshopping.ui.msg;

import android.app.Activity;
import android.content.Intent;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.ui.base.BaseActivity;
import com.talvonia.tryshopping.ui.mine.mydata.WebViewFragment;

public class RecommendDetailActivity extends BaseActivity {
    public static Intent createIntent(Activity activity, String url) {
        return new Intent(activity, RecommendDetailActivity.class)
                .putExtra("url", url);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_wrap;
    }

    @Override
    protected void initView() {
        // A missing "url" extra makes getStringExtra return null, and that null is passed to
        // WebViewFragment.
        fragmentManager.beginTransaction()
                .replace(R.id.content, WebViewFragment
                        .newInstance(
                                getIntent().getStringExtra("url")
                        )
                )
                .commitAllowingStateLoss();
    }
}
