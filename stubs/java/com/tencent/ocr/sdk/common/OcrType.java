// Stand-in for Tencent OCR SDK's OcrType (what kind of card or plate to recognise).
package com.tencent.ocr.sdk.common;

public enum OcrType {
    IDCardOCR_FRONT, IDCardOCR_BACK, BankCardOCR, BusinessCardOCR, MLIdCardOCR, LicensePlateOCR, VinOCR
}
