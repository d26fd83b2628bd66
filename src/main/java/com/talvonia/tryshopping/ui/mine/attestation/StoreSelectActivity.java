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
 * 选择门店并绑定: the store is picked on StoreIndexActivity, the identity on SelectIdActivity
 * (which sends the binding); an OK from both closes this screen with OK.
 */
public class StoreSelectActivity extends BaseActivity {
    private static final int PICK_STORE = 1;
    private static final int PICK_ID = 2;

    public static Intent creatIntent(Context context, List<CompanyInfoBean> companyInfoBeen, String userType,
                                     String userName, String sex, String userTypeName) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("companyInfoBeen", (Serializable) companyInfoBeen);
        return new Intent(context, StoreSelectActivity.class).putExtras(bundle)
                .putExtra("userType", userType).putExtra("userName", userName)
                .putExtra("sex", sex).putExtra("userTypeName", userTypeName);
    }

    @Override
    protected int getContentView() {
        return R.layout.init_common_fragment;
    }

    @Override
    protected void initView() {
        super.initView();
        startActivityForResult(StoreIndexActivity.creatIntent(activity,
                (List<CompanyInfoBean>) getIntent().getSerializableExtra("companyInfoBeen")), PICK_STORE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            finish();
        } else if (requestCode == PICK_STORE) {
            startActivityForResult(SelectIdActivity.createIntent(activity, data.getStringExtra("scId"),
                    getIntent().getStringExtra("sex"), getIntent().getStringExtra("userName")), PICK_ID);
        } else if (requestCode == PICK_ID) {
            OkFinish();
        }
    }
}
