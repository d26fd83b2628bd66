package com.talvonia.tryshopping.entity.model.pay;

import java.io.Serializable;

public class PayInfoBean implements Serializable {

    public String payStatus;
    public double payAmount;
    public int paidMoney;
    public String realMoney;
    public String isVerification;

    public String getPayStatus() {
        return payStatus;
    }

    public double getPayAmount() {
        return payAmount;
    }

    public int getPaidMoney() {
        return paidMoney;
    }

    public String getRealMoney() {
        return realMoney;
    }
}
