package com.talvonia.tryshopping.entity.model.purchase;

import java.io.Serializable;

public class ArrivalDetailBean implements Serializable {

    public String purchaseStatus;
    public String purchaseNo;
    public String createName;
    public String purchaseStatusName;
    public String createDate;
    public String supName;
    public String whsName;
    public String deliveryDate;
    public String totalQuantity;
    public String totalMoney;
    public String remark;
    public String returnStatus;
    public String whsId;
    public String supplierId;

    public String getPurchaseStatus() {
        return purchaseStatus;
    }

    public String getPurchaseNo() {
        return purchaseNo;
    }

    public String getCreateName() {
        return createName;
    }

    public String getPurchaseStatusName() {
        return purchaseStatusName;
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

    public String getDeliveryDate() {
        return deliveryDate;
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

    public String getReturnStatus() {
        return returnStatus;
    }

    public String getWhsId() {
        return whsId;
    }

    public String getSupplierId() {
        return supplierId;
    }
}
