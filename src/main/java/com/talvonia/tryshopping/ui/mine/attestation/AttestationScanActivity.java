/*
 * Hosts a QR-code scanner screen. Once creation completes it finds the capture fragment declared
 * in the layout and registers itself as that fragment's decode callback. Decoded text that is
 * empty triggers an "invalid code" toast, and the return button closes the screen.
 */
package com.talvonia.tryshopping.ui.mine.attestation;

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
 * 扫码认证
 */

public class AttestationScanActivity extends BaseActivity implements CaptureFragment.DecodeCallback {
    @Override
    protected int getContentView() {
        return R.layout.attestation_scan;
    }

    public static Intent createIntent(Context context) {
        return new Intent(context, AttestationScanActivity.class);
    }

    public void OnClick_Return() {
        activity.finish();
    }
    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Looked up in onPostCreate, after the layout, which declares the fragment under
        // R.id.capture, has been set.
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.capture);
        // The callback is registered only if that id holds a CaptureFragment; otherwise scans are
        // never reported to this activity.
        if (fragment instanceof CaptureFragment) {
            ((CaptureFragment) fragment).setDecodeCallback(this);
        }
    }
    @Override
    public void decodeCallback(Result rawResult, Bitmap barcode, float scaleFactor) {
        String str = rawResult.getText();
        // Only an exactly empty result is reported to the user; any other decoded text gets no
        // reaction in this method.
        if ("".equals(str)) {
            toast("无效二维码");
        }
    }
}
