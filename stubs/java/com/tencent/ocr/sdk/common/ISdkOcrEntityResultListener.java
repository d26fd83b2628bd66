// Stand-in for Tencent OCR SDK's ISdkOcrEntityResultListener (result as a typed object).
package com.tencent.ocr.sdk.common;

public interface ISdkOcrEntityResultListener<T> {

    void onProcessSucceed(T result, String base64Image);

    void onProcessFailed(String errorCode, String message, String requestId);
}
