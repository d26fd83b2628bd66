// Stand-in for Tencent OCR SDK's BusinessCardOcrResult (the name/value items read from a business card).
package com.tencent.ocr.sdk.entity;

import java.util.ArrayList;
import java.util.List;

public class BusinessCardOcrResult {

    private List<BusinessCardInfo> businessCardInfos = new ArrayList<>();

    public List<BusinessCardInfo> getBusinessCardInfos() {
        return businessCardInfos;
    }

    public static class BusinessCardInfo {
        public String name;
        public String value;
    }

    @Override
    public String toString() {
        return "BusinessCardOcrResult{" + businessCardInfos.size() + " items}";
    }
}
