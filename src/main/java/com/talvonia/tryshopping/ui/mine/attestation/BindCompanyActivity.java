/*
 * Collects a name, sex and phone number for binding to a company. It reads the user type from its
 * launch extras. It locks the name to the stored account name when the account code and name
 * differ. Submitting sends the phone number, and the returned company list goes to
 * StoreSelectActivity together with the type, name and sex. When that screen returns RESULT_OK for
 * request 1000, this screen closes via OkFinish and BelongsToActivity is opened.
 */
package com.talvonia.tryshopping.ui.mine.attestation;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.entity.model.CompanyInfoBean;
import com.talvonia.tryshopping.entity.request.common.BaseRequest;
import com.talvonia.tryshopping.entity.request.mine.BindCompanyRequest;
import com.talvonia.tryshopping.entity.response.mine.BindCompanyResponse;
import com.talvonia.tryshopping.ui.base.BaseActivity;
import com.talvonia.tryshopping.ui.mine.belongsto.BelongsToActivity;
import com.talvonia.tryshopping.util.LoginManager;
import com.talvonia.tryshopping.util.Utils;
import com.talvonia.tryshopping.util.net.AsyncHttpTask;

import java.util.ArrayList;
import java.util.List;

/**
 * 绑定公司
 */
public class BindCompanyActivity extends BaseActivity {
    EditText etUserName;
    EditText etPhone;
    TextView tvSubmit;
    ImageView ivsex;
    /**
     * Starts as "男" to match isSex being true; OnClick_Sex keeps the two fields in step.
     */
    private String sex = "男";
    private boolean isSex = true;
    private List<CompanyInfoBean> companyInfoBeen = new ArrayList<>();
    private String userType;
    private String userTypeName;

    /**
     * Puts userType and userTypeName under the keys initView reads back; the extras-free
     * createIntent leaves both null, and they are then passed on as null.
     */
    public static Intent creatIntent(Context context, String type, String typeName) {
        return new Intent(context, BindCompanyActivity.class)
                .putExtra("userType", type)
                .putExtra("userTypeName", typeName);
    }

    public static Intent createIntent(Context context) {
        return new Intent(context, BindCompanyActivity.class);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_bind_store;
    }

    @Override
    protected void initView() {
        super.initView();
        userType = getIntent().getStringExtra("userType");
        userTypeName = getIntent().getStringExtra("userTypeName");

        // When the account code differs from the stored name, the name is treated as already set:
        // the field is filled and locked, the sex toggle is hidden, and sex comes from the stored
        // login data.
        if (!LoginManager.getUserCode().equals(LoginManager.getUserName())) {
            etUserName.setEnabled(false);
            etUserName.setText(LoginManager.getUserName());
            ivsex.setVisibility(View.GONE);
            sex = LoginManager.getSex();
        } else {
            // The field is only re-enabled here; it is not cleared or filled.
            etUserName.setEnabled(true);
        }
    }

    public void onClick() {
        if (Utils.VerifyNotEmptyAndShowToast(etUserName, etPhone)) {
            new BindCompanyTask().send();
        }
    }

    public void OnClick_Sex() {
        // Each tap toggles between the two values, and the first tap picks "女" because isSex
        // starts true.
        if (isSex) {
            ivsex.setSelected(true);
            isSex = false;
            sex = "女";
        } else {
            ivsex.setSelected(false);
            isSex = true;
            sex = "男";
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == 1000) {
            // Only request 1000, the store-selection screen, finishes this screen and opens the
            // belongs-to page.
            OkFinish();
            api.startActivitySerializable(activity, BelongsToActivity.class, false);
        }
    }

    private class BindCompanyTask extends AsyncHttpTask<BindCompanyResponse> {
        @Override
        public void onFinish() {
            dismissLoading();
        }

        @Override
        public void onStart() {
            showLoading();
        }

        @Override
        public void onNormal(BindCompanyResponse res) {
            super.onNormal(res);
            // A fresh list is built for each response, so a second submit does not append to the
            // companies from an earlier one.
            companyInfoBeen = new ArrayList<>();
            companyInfoBeen.addAll(res.getDataLine());
            // Name and sex are read when the response arrives, so edits made while the request is
            // pending are included.
            startActivityForResult(StoreSelectActivity.creatIntent(activity, companyInfoBeen, userType,
                    etUserName.getText().toString(), sex, userTypeName), 1000);
        }

        @Override
        protected BaseRequest getRequest() {
            return new BindCompanyRequest(etPhone.getText().toString());
        }

        @Override
        protected Activity onBindActivity() {
            return activity;
        }
    }
}
