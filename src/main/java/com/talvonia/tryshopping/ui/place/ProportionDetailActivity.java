/*
 * Hosts ProportionDetailFragment. initView reads the main proportion, staff id and staff name from
 * the intent built by createIntent and places the fragment into R.id.content.
 */
package com.talvonia.tryshopping.ui.place;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.ui.base.BaseActivity;

public class ProportionDetailActivity extends BaseActivity {
    private double mainProportion;
    private String staffId;
    private String staffName;

    public static Intent createIntent(Context context, double mainProportion, String staffId, String staffName) {
        return new Intent(context, ProportionDetailActivity.class).putExtra("mainProportion", mainProportion)
                .putExtra("staffId", staffId)
                .putExtra("staffName", staffName);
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
        mainProportion = getIntent().getIntExtra("0", 0);
        // The value read from the mainProportion extra is what reaches the fragment; a missing
        // extra gives 0.
        mainProportion = getIntent().getDoubleExtra("mainProportion", 0);
        staffId = getIntent().getStringExtra("staffId");
        staffName = getIntent().getStringExtra("staffName");
        // commitAllowingStateLoss lets the transaction run even after the activity's state was
        // saved, but the change is not kept if that state is later restored.
        fragmentManager.beginTransaction().replace(R.id.content, ProportionDetailFragment.newInstance(mainProportion, staffId, staffName)).commitAllowingStateLoss();
    }
}
