package com.talvonia.tryshopping.entity.model.pay;

import java.io.Serializable;

public class MCardPayBean implements Serializable {

    public int amount;
    public String status;

    public int getAmount() {
        return amount;
    }

    public String getStatus() {
        return status;
    }
}
