package com.talvonia.tryshopping.entity.model;

import java.io.Serializable;

public class GuideInfoBean implements Serializable {

    public String staffName;
    public String userName;
    public String qrCodeUrl;
    public String staffId;

    public String getStaffName() {
        return staffName;
    }

    public String getUserName() {
        return userName;
    }

    public String getQrCodeUrl() {
        return qrCodeUrl;
    }

    public String getStaffId() {
        return staffId;
    }
}
