// Stand-in for Tencent OCR SDK's OcrModeType (manual shot or automatic capture).
package com.tencent.ocr.sdk.common;

public enum OcrModeType {
    OCR_DETECT_MANUAL, OCR_DETECT_AUTO_MANUAL
}
