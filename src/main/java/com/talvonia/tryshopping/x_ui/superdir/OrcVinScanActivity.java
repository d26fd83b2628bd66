package com.talvonia.tryshopping.x_ui.superdir;

import com.talvonia.tryshopping.ui.base.BaseActivity;
import com.tencent.ocr.sdk.common.ISdkOcrEntityResultListener;
import com.tencent.ocr.sdk.common.OcrSDKKit;
import com.tencent.ocr.sdk.common.OcrType;
import com.tencent.ocr.sdk.entity.VinOcrResult;

/**
 * Reads a car's VIN with the OCR kit's camera screen and hands it back as the serializable result
 * extra "0" (RESULT_OK). A failed read shows the reason and closes without a result.
 */
public class OrcVinScanActivity extends BaseActivity {

    @Override
    protected int getContentView() {
        return 0;
    }

    @Override
    protected void initView() {
        super.initView();
        OcrSDKKit.getInstance().startProcessOcrResultEntity(activity, OcrType.VinOCR, null, VinOcrResult.class,
                new ISdkOcrEntityResultListener<VinOcrResult>() {
                    @Override
                    public void onProcessSucceed(VinOcrResult result, String base64Image) {
                        api.startActivityWithResultSerializable(activity, result.vin);
                    }

                    @Override
                    public void onProcessFailed(String errorCode, String message, String requestId) {
                        toast(message);
                        finish();
                    }
                });
    }
}
