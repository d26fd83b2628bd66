// Stand-in for Tencent OCR SDK's OcrSDKKit: there is no camera or recognition service here, so every recognition fails (on the main thread) with an error code.
package com.tencent.ocr.sdk.common;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class OcrSDKKit {

    /** error code of every recognition: the service is not available here */
    public static final String ERROR_NOT_AVAILABLE = "OcrSdk.ServiceUnavailable";
    /** error code when a recognition is started before initWithConfig */
    public static final String ERROR_NOT_INITIALIZED = "OcrSdk.NotInitialized";

    private static OcrSDKKit instance;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private OcrSDKConfig config;
    private OcrType lastRequestedType;

    public static synchronized OcrSDKKit getInstance() {
        if (instance == null) {
            instance = new OcrSDKKit();
        }
        return instance;
    }

    public void initWithConfig(Context context, OcrSDKConfig config) {
        this.config = config;
    }

    public OcrSDKConfig getConfig() {
        return config;
    }

    /** The kind of the last recognition asked for. */
    public OcrType getLastRequestedType() {
        return lastRequestedType;
    }

    public void release() {
        config = null;
    }

    public void startProcessOcr(Activity activity, OcrType ocrType, CustomConfigUi customConfigUi, final ISDKKitResultListener listener) {
        lastRequestedType = ocrType;
        final String code = errorCode();
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onProcessFailed(code, message(code), null);
                }
            }
        });
    }

    public <T> void startProcessOcrResultEntity(Activity activity, OcrType ocrType, CustomConfigUi customConfigUi, Class<T> resultClass, final ISdkOcrEntityResultListener<T> listener) {
        lastRequestedType = ocrType;
        final String code = errorCode();
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onProcessFailed(code, message(code), null);
                }
            }
        });
    }

    private String errorCode() {
        return config == null ? ERROR_NOT_INITIALIZED : ERROR_NOT_AVAILABLE;
    }

    private static String message(String code) {
        return ERROR_NOT_INITIALIZED.equals(code) ? "OCR SDK not initialised" : "OCR service not available";
    }
}
