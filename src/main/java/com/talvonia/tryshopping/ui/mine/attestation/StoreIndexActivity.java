/*
 * Hosts StoreIndexFragment in its content container and carries the candidate store list as an
 * intent extra under "companyInfoBeen". The fragment reads that list from this activity's intent,
 * not from its own arguments.
 */
package com.talvonia.tryshopping.ui.mine.attestation;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.entity.model.CompanyInfoBean;
import com.talvonia.tryshopping.ui.base.BaseActivity;

import java.io.Serializable;
import java.util.List;

/**
 * 认证门店
 */

public class StoreIndexActivity extends BaseActivity {

    public static Intent creatIntent(Context context, List<CompanyInfoBean> companyInfoBeen) {
        Bundle bundle = new Bundle();
        // The cast needs the list passed in to be a Serializable implementation, such as
        // ArrayList.
        bundle.putSerializable("companyInfoBeen", (Serializable) companyInfoBeen);
        return new Intent(context, StoreIndexActivity.class).putExtras(bundle);
    }

    @Override
    protected int getContentView() {
        return R.layout.init_common_fragment;
    }

    @Override
    protected void initView() {
        super.initView();
        fragmentManager.beginTransaction().replace(R.id.content, StoreIndexFragment.newInstance())
                .commitAllowingStateLoss();
    }
}
