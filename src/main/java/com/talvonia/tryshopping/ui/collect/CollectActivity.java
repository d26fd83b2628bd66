/*
 * Hosts a MyCollectConsultFragment: the activity uses the shared single-container layout and, in
 * initView, puts a new fragment instance into R.id.content.
 */
package com.talvonia.tryshopping.ui.collect;

import android.content.Context;
import android.content.Intent;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.ui.base.BaseActivity;
import com.talvonia.tryshopping.ui.mine.mycollect.MyCollectConsultFragment;

public class CollectActivity extends BaseActivity {

    public static Intent createIntent(Context context) {
        return new Intent(context, CollectActivity.class);
    }

    @Override
    protected int getContentView() {
        return R.layout.init_common_fragment;
    }

    @Override
    protected void initView() {
        // commitAllowingStateLoss lets the replace run even after state was saved, at the cost of
        // losing it if the activity is restored from that saved state.
        fragmentManager
                .beginTransaction()
                .replace(R.id.content, MyCollectConsultFragment.newInstance())
                .commitAllowingStateLoss();
    }
}
