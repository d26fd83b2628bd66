// Stand-in for Tencent OCR SDK's ISDKKitResultListener (result as JSON text).
package com.tencent.ocr.sdk.common;

public interface ISDKKitResultListener {

    void onProcessSucceed(String result, String srcBase64Image, String requestId);

    void onProcessFailed(String errorCode, String message, String requestId);
}
