/*
 * Hosts AllotWhsListFragment in the content container. createIntent stores the typeCode and
 * oldSelect extras, but the fragment is created without arguments, so this class passes nothing to
 * it directly. Any RESULT_OK from an activity started here reruns initView, which swaps in a fresh
 * fragment.
 */
package com.talvonia.tryshopping.ui.allot;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.ui.base.BaseActivity;

public class AllotWhsListActivity extends BaseActivity {

    public static Intent createIntent(Context context, String typeCode, String oldSelect) {
        return new Intent(context, AllotWhsListActivity.class).putExtra("typeCode", typeCode)
                .putExtra("oldSelect", oldSelect);
    }

    @Override
    protected int getContentView() {
        return R.layout.init_common_fragment2;
    }

    @Override
    protected void initView() {
        super.initView();
        // commitAllowingStateLoss lets the replace go through even after state has been saved, as
        // can happen when called from onActivityResult. The change may be lost if the activity is
        // later restored.
        fragmentManager.beginTransaction()
                .replace(R.id.content, AllotWhsListFragment.newInstance())
                .commitAllowingStateLoss();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != Activity.RESULT_OK) return;

        // Rerunning initView replaces the fragment with a new instance, and also repeats whatever
        // BaseActivity.initView does.
        initView();
    }

}
