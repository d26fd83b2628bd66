/*
 * Hosts a ZXing capture fragment and returns the text of the first decoded barcode to the caller.
 * After creation, onPostCreate finds the fragment with id capture and registers this activity as
 * its decode callback. Each decode sets RESULT_OK with the text under the extra "code" and
 * finishes the screen.
 */
package com.talvonia.tryshopping.ui.scan;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.google.zxing.CaptureFragment;
import com.google.zxing.Result;
import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.ui.base.BaseActivity;

/**
 * desc   :扫描条形码，返回单个条码结果
 */

public class ScanCodeSingleActivity extends BaseActivity implements CaptureFragment.DecodeCallback {

    private String resultType;

    public static Intent createIntent(Context context) {
        return new Intent(context, ScanCodeSingleActivity.class);
    }

    @Override
    protected int getContentView() {
        return R.layout.scan_single;
    }

    /**
     * Runs after onCreate, so the fragment declared in the layout already exists. If it is missing
     * or of another type, no callback is set and no result is ever returned.
     */
    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        Fragment captureFragment = getSupportFragmentManager().findFragmentById(R.id.capture);
        if (captureFragment instanceof CaptureFragment) {
            ((CaptureFragment) captureFragment).setDecodeCallback(this);
        }
    }

    @Override
    public void decodeCallback(Result rawResult, Bitmap barcode, float scaleFactor) {
        String code = rawResult.getText();
        activity.setResult(RESULT_OK, new Intent().putExtra("code", code));
        activity.finish();
    }


}
