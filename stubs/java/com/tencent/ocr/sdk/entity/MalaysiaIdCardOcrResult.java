// Stand-in for Tencent OCR SDK's MalaysiaIdCardOcrResult (Malaysian identity card).
package com.tencent.ocr.sdk.entity;

public class MalaysiaIdCardOcrResult {

    private String name;
    private String idNumber;
    private String sex;
    private String birthday;
    private String address;
    private String type;

    public String getName() {
        return name;
    }

    public String getIdNumber() {
        return idNumber;
    }

    public String getSex() {
        return sex;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getAddress() {
        return address;
    }

    public String getType() {
        return type;
    }

    @Override
    public String toString() {
        return "MalaysiaIdCardOcrResult{name='" + name + "', idNumber='" + idNumber + "', type='" + type + "'}";
    }
}
