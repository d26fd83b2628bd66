package com.talvonia.tryshopping.entity.model.purchase;

import java.io.Serializable;

public class TuoHuoDetailBean implements Serializable {

    public String purchaseReturnNo;
    public String createName;
    public String createDate;
    public String supName;
    public String whsName;
    public String totalQuantity;
    public String totalMoney;
    public String remark;

    public String getPurchaseReturnNo() {
        return purchaseReturnNo;
    }

    public String getCreateName() {
        return createName;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getSupName() {
        return supName;
    }

    public String getWhsName() {
        return whsName;
    }

    public String getTotalQuantity() {
        return totalQuantity;
    }

    public String getTotalMoney() {
        return totalMoney;
    }

    public String getRemark() {
        return remark;
    }
}
