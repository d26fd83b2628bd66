package com.talvonia.tryshopping.entity.model;

import java.io.Serializable;

public class MakeMember implements Serializable {

    public String consignee;
    public String phone;
    public String address;

    public String getConsignee() {
        return consignee;
    }

    public String getPhone() {
        return phone;
    }

    public String getAddress() {
        return address;
    }
}
