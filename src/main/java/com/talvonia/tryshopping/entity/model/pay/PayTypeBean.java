package com.talvonia.tryshopping.entity.model.pay;

import java.io.Serializable;

public class PayTypeBean implements Serializable {

    public String code;
    public int manualInput;
    public int isSystem;
    public int defaultWay;
    public String name;
    public String logo;
    public String status;

    public String getCode() {
        return code;
    }

    public int getIsSystem() {
        return isSystem;
    }

    public String getName() {
        return name;
    }

    public String getLogo() {
        return logo;
    }

    public String getStatus() {
        return status;
    }
}
