package com.talvonia.tryshopping.entity.model.purchase;

import java.io.Serializable;

public class ArrivalBean implements Serializable {

    public String purchaseId;
    public String purchaseNo;
    public String purchaseStatusName;
    public String createName;
    public String createDate;
    public String totalQuantity;
    public String totalMoney;
    public String whsName;
    public String itemTypes;

    public String getPurchaseId() {
        return purchaseId;
    }

    public String getPurchaseNo() {
        return purchaseNo;
    }

    public String getPurchaseStatusName() {
        return purchaseStatusName;
    }

    public String getCreateName() {
        return createName;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getTotalQuantity() {
        return totalQuantity;
    }

    public String getTotalMoney() {
        return totalMoney;
    }

    public String getWhsName() {
        return whsName;
    }

    public String getItemTypes() {
        return itemTypes;
    }
}
