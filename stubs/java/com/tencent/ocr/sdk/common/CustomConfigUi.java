// Stand-in for Tencent OCR SDK's CustomConfigUi (custom look of the capture screen; the stand-in has none).
package com.tencent.ocr.sdk.common;

public class CustomConfigUi {
}
