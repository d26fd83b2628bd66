package com.talvonia.tryshopping.entity.model;

import java.io.Serializable;

public class ServiceItemBean implements Serializable {

    public String payStatus;
    public String serviceId;
    public String serviceStatus;
    public String serviceNo;
    public String totalMoney;
    public String serviceTypeCode;
    public String serviceTypeName;
    public String source;
    public String serviceDate;
    public String memberName;
    public String itemTypes;
    public String totalQuantity;

    public String getPayStatus() {
        return payStatus;
    }

    public String getServiceId() {
        return serviceId;
    }

    public String getServiceStatus() {
        return serviceStatus;
    }

    public String getServiceNo() {
        return serviceNo;
    }

    public String getTotalMoney() {
        return totalMoney;
    }

    public String getServiceTypeCode() {
        return serviceTypeCode;
    }

    public String getServiceTypeName() {
        return serviceTypeName;
    }

    public String getSource() {
        return source;
    }

    public String getServiceDate() {
        return serviceDate;
    }

    public String getMemberName() {
        return memberName;
    }

    public String getItemTypes() {
        return itemTypes;
    }

    public String getTotalQuantity() {
        return totalQuantity;
    }
}
