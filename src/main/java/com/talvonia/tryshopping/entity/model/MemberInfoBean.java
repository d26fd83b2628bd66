package com.talvonia.tryshopping.entity.model;

import java.io.Serializable;

public class MemberInfoBean implements Serializable {

    public String headImageUrlFull;
    public String userName;
    public String provinceName;
    public String cityName;
    public String regionName;
    public String phone;

    public String getHeadImageUrlFull() {
        return headImageUrlFull;
    }

    public String getUserName() {
        return userName;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public String getCityName() {
        return cityName;
    }

    public String getRegionName() {
        return regionName;
    }

    public String getPhone() {
        return phone;
    }
}
