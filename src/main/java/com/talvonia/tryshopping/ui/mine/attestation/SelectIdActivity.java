/*
 * Reads a store id, sex and user name from its launch intent and places a SelectIdFragment built
 * from them into R.id.content. The extras-free createIntent leaves all three null, and they are
 * passed to the fragment as null.
 */
package com.talvonia.tryshopping.ui.mine.attestation;

import android.content.Context;
import android.content.Intent;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.ui.base.BaseActivity;

public class SelectIdActivity extends BaseActivity {

    private String sex;
    private String userName;
    private String scId;
    private String userType;
    private String userTypeName;

    public static Intent createIntent(Context context) {
        return new Intent(context, SelectIdActivity.class);
    }

    /**
     * The extra keys here are exactly those initView reads back.
     */
    public static Intent createIntent(Context context, String scId, String sex, String userName) {
        return new Intent(context, SelectIdActivity.class).putExtra("scId", scId).
                putExtra("sex", sex).putExtra("userName", userName);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_select_id;
    }

    @Override
    protected void initView() {
        super.initView();
        scId = getIntent().getStringExtra("scId");
        sex = getIntent().getStringExtra("sex");
        userName = getIntent().getStringExtra("userName");
        // commitAllowingStateLoss lets the replace happen even after instance state has been
        // saved, at the cost that the transaction may not be restored with that state.
        fragmentManager.beginTransaction().replace(R.id.content, SelectIdFragment.newInstance(scId, sex, userName)).commitAllowingStateLoss();
    }
}
