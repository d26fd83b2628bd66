package com.talvonia.tryshopping.entity.model;

import java.io.Serializable;

public class UserIdentityBean implements Serializable {

    public String userType;
    public String userTypeName;
    public String imageUrl;

    public String getUserType() {
        return userType;
    }

    public String getUserTypeName() {
        return userTypeName;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
