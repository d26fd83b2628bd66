package com.talvonia.tryshopping.entity.model;

import java.io.Serializable;

public class SerialNumberBean implements Serializable {

    public String payType;
    public String payAmount;
    public String createDate;
    public String status;
    public String id;

    public String getPayType() {
        return payType;
    }

    public String getPayAmount() {
        return payAmount;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getStatus() {
        return status;
    }

    public String getId() {
        return id;
    }
}
