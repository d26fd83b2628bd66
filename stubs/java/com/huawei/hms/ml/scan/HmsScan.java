// Stand-in for Huawei Scan Kit's HmsScan (one decoded code: its text and format).
package com.huawei.hms.ml.scan;

public class HmsScan {

    public static final int ALL_SCAN_TYPE = 0;
    public static final int QRCODE_SCAN_TYPE = 1;
    public static final int OTHER_FORM = -1;

    public final String originalValue;
    public final int scanType;

    public HmsScan(String originalValue, int scanType) {
        this.originalValue = originalValue;
        this.scanType = scanType;
    }

    public String getOriginalValue() {
        return originalValue;
    }

    public String getShowResult() {
        return originalValue;
    }

    public int getScanType() {
        return scanType;
    }

    @Override
    public String toString() {
        return "HmsScan{" + originalValue + "}";
    }
}
