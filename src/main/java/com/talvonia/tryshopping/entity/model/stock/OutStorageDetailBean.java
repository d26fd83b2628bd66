package com.talvonia.tryshopping.entity.model.stock;

import java.io.Serializable;

public class OutStorageDetailBean implements Serializable {

    public String whsOutNo;
    public String createName;
    public String createDate;
    public String whsOutTypeName;
    public String whsName;
    public String remark;
    public String whsOutId;
    public String whsOutStatusName;
    public String departmentName;
    public String outOrderNo;
    public String logisticsProviders;
    public String logisticsNumber;
    public double totalQuantity;
    public double totalMoney;

    public String getWhsOutNo() {
        return whsOutNo;
    }

    public String getCreateName() {
        return createName;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getWhsOutTypeName() {
        return whsOutTypeName;
    }

    public String getWhsName() {
        return whsName;
    }

    public String getRemark() {
        return remark;
    }

    public double getTotalQuantity() {
        return totalQuantity;
    }

    public double getTotalMoney() {
        return totalMoney;
    }
}
