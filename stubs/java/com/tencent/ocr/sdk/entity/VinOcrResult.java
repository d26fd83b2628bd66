// Stand-in for Tencent OCR SDK's VinOcrResult (vehicle VIN).
package com.tencent.ocr.sdk.entity;

public class VinOcrResult {

    public String vin;
    public String requestId;
}
