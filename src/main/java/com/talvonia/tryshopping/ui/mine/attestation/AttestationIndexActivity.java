/*
 * Offers two ways to get verified. One opens the identity-authorisation form. The other opens
 * store registration and waits for its result, closing this screen through OkFinish when that
 * result is RESULT_OK.
 */
package com.talvonia.tryshopping.ui.mine.attestation;

import android.content.Context;
import android.content.Intent;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.ui.base.BaseActivity;

/**
 * 身份审核 - 选择认证方式
 */

public class AttestationIndexActivity extends BaseActivity {
    @Override
    protected int getContentView() {
        return R.layout.attestation_index;
    }

    public static Intent createIntent(Context context) {
        return new Intent(context, AttestationIndexActivity.class);
    }

    @Override
    protected void initView() {
        // Only sets the title; the rows are wired by the generated binder.
        setTitle("选择认证方式");
    }

    public void OnClick_DZ() {
        startActivity(AccreditAttestationActivity.createIntent(activity));
    }

    public void OnClick_DZHU() {
        // The request code is passed but onActivityResult ignores it: any RESULT_OK result closes
        // this screen.
        startActivityForResult(StoreAddActivity.createIntent(activity),1000);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            return;
        }
        OkFinish();
    }
}
