package com.talvonia.tryshopping.entity.model;

import java.io.Serializable;

public class ExchangeItemBean implements Serializable {

    public String refundNo;
    public String refundStatus;
    public String reasonTypeCode;
    public String reasonTypeName;
    public String refundType;
    public String source;
    public String totalMoney;
    public String refundId;

    public String getRefundNo() {
        return refundNo;
    }

    public String getRefundStatus() {
        return refundStatus;
    }

    public String getReasonTypeCode() {
        return reasonTypeCode;
    }

    public String getReasonTypeName() {
        return reasonTypeName;
    }

    public String getRefundType() {
        return refundType;
    }

    public String getSource() {
        return source;
    }

    public String getTotalMoney() {
        return totalMoney;
    }

    public String getRefundId() {
        return refundId;
    }
}
