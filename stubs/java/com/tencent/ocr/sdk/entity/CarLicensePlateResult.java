// Stand-in for Tencent OCR SDK's CarLicensePlateResult (licence plate).
package com.tencent.ocr.sdk.entity;

public class CarLicensePlateResult {

    public String number;
    public int confidence;
    public String requestId;
}
