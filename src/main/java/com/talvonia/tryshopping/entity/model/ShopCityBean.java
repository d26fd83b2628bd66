package com.talvonia.tryshopping.entity.model;

import java.io.Serializable;

public class ShopCityBean implements Serializable {

    public String groupName;
    public String fid;

    public String getGroupName() {
        return groupName;
    }

    public String getFid() {
        return fid;
    }
}
