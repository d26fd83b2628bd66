package com.talvonia.tryshopping.entity.model;

import java.io.Serializable;

public class PaymentTypeBean implements Serializable {

    public String PayTypeName;
    public double payAmount;
    public int internalAccounting;

    public String getPayTypeName() {
        return PayTypeName;
    }

    public double getPayAmount() {
        return payAmount;
    }
}
