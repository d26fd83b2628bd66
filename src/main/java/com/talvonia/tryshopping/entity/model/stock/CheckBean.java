package com.talvonia.tryshopping.entity.model.stock;

import java.io.Serializable;

public class CheckBean implements Serializable {

    public String ckvId;
    public String ckvNo;
    public String userName;
    public String createDate;
    public String ckvStatus;
    public double alreadyCheck;
    public double totalQuantity;
    public String itemTypes;
    public String ckvStatusName;
    public String itemTypeName;

    public String getCkvId() {
        return ckvId;
    }

    public String getCkvNo() {
        return ckvNo;
    }

    public String getUserName() {
        return userName;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getCkvStatus() {
        return ckvStatus;
    }

    public double getAlreadyCheck() {
        return alreadyCheck;
    }

    public double getTotalQuantity() {
        return totalQuantity;
    }

    public String getItemTypes() {
        return itemTypes;
    }
}
