// Stand-in for Tencent OCR SDK's IdCardOcrResult (front of a Chinese identity card).
package com.tencent.ocr.sdk.entity;

public class IdCardOcrResult {

    private String name;
    private String sex;
    private String nation;
    private String birth;
    private String address;
    private String idNum;
    private String advancedInfo;

    public String getName() {
        return name;
    }

    public String getSex() {
        return sex;
    }

    public String getNation() {
        return nation;
    }

    public String getBirth() {
        return birth;
    }

    public String getAddress() {
        return address;
    }

    public String getIdNum() {
        return idNum;
    }

    public String getAdvancedInfo() {
        return advancedInfo;
    }
}
