// Stand-in for Tencent OCR SDK's BankCardOcrResult (bank card).
package com.tencent.ocr.sdk.entity;

public class BankCardOcrResult {

    public String cardNo;
    public String bankInfo;
    public String validDate;
    public String requestId;

    @Override
    public String toString() {
        return "BankCardOcrResult{cardNo='" + cardNo + "', bankInfo='" + bankInfo + "', validDate='" + validDate + "'}";
    }
}
