package com.talvonia.tryshopping.entity.model.stock;

import java.io.Serializable;

public class CheckLocation implements Serializable {

    public String id;
    public String whsId;
    public String whsName;
    public String itemTypeCode;
    public String itemTypeName;
    public String ckvNo;

    public CheckLocation(String id, String whsId, String whsName, String itemTypeCode, String itemTypeName, String ckvNo) {
        this.id = id;
        this.whsId = whsId;
        this.whsName = whsName;
        this.itemTypeCode = itemTypeCode;
        this.itemTypeName = itemTypeName;
        this.ckvNo = ckvNo;
    }

    public String getId() {
        return id;
    }

    public String getWhsId() {
        return whsId;
    }

    public String getWhsName() {
        return whsName;
    }

    public String getItemTypeCode() {
        return itemTypeCode;
    }

    public String getItemTypeName() {
        return itemTypeName;
    }

    public String getCkvNo() {
        return ckvNo;
    }
}
