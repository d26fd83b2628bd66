package com.talvonia.tryshopping.ui.shopcart;

import android.graphics.Bitmap;

import com.google.zxing.Result;
import com.talvonia.tryshopping.ui.scan.ScanCodeSingleActivity;

/**
 * Scans one code for a cart screen and hands it back as the serializable result extra "0", which
 * the gift list uses as its search keyword.
 */
public class ShopCartScanActivity extends ScanCodeSingleActivity {

    @Override
    public void decodeCallback(Result rawResult, Bitmap barcode, float scaleFactor) {
        api.startActivityWithResultSerializable(activity, rawResult.getText());
    }
}
