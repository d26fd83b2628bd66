package com.talvonia.tryshopping.entity.model;

import java.io.Serializable;

public class PaymentBean implements Serializable {

    public String entityCardNo;
    public String payTypeName;
    public double payAmount;
    public double payAmountOtherCurrency;
    public String currencySymbol;
    public int internalAccounting;
    public String PayTypeName;
    public String printBalance;

    public String getPayTypeName() {
        return payTypeName;
    }

    public double getPayAmount() {
        return payAmount;
    }
}
