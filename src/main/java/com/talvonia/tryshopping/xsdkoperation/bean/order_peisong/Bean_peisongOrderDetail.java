package com.talvonia.tryshopping.xsdkoperation.bean.order_peisong;

import java.io.Serializable;

/**
 * The delivery record of a pickup or express delivery detail (status, express data, pickup store).
 */
public class Bean_peisongOrderDetail implements Serializable {
    public String deliveryId;
    public String deliveryNo;
    public String deliveryStatus;
    public String deliveryStatusName;
    public int supplyingOrder;
    public String source;
    public String deliveryDate;
    public String deliveryType;
    public String remark;
    public double totalQuantity;
    public String expressCompany;
    public String expressNumber;
    public String courier;
    public String companyName;
    public String companyPhone;
    public String companyAddress;

    public String getDeliveryNo() {
        return deliveryNo;
    }

    public String getDeliveryStatus() {
        return deliveryStatus;
    }

    public String getSource() {
        return source;
    }

    public String getDeliveryDate() {
        return deliveryDate;
    }

    public String getDeliveryType() {
        return deliveryType;
    }

    public String getRemark() {
        return remark;
    }

    public double getTotalQuantity() {
        return totalQuantity;
    }

    public String getExpressCompany() {
        return expressCompany;
    }

    public String getExpressNumber() {
        return expressNumber;
    }

    public String getCourier() {
        return courier;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getCompanyPhone() {
        return companyPhone;
    }

    public String getCompanyAddress() {
        return companyAddress;
    }
}
