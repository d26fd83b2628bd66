package com.talvonia.tryshopping.entity.model.purchase;

import java.io.Serializable;

public class SupplierDetailItem implements Serializable {

    public String no;
    public String statusName;
    public String status;
    public String createName;
    public String createDate;
    public String itemTypes;
    public String totalQuantity;
    public String totalMoney;
    public String noType;

    public String getNo() {
        return no;
    }

    public String getStatusName() {
        return statusName;
    }

    public String getStatus() {
        return status;
    }

    public String getCreateName() {
        return createName;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getItemTypes() {
        return itemTypes;
    }

    public String getTotalQuantity() {
        return totalQuantity;
    }

    public String getTotalMoney() {
        return totalMoney;
    }

    public String getNoType() {
        return noType;
    }
}
