package com.talvonia.tryshopping.entity.model;

import java.io.Serializable;

public class BelongsToCompanyBean implements Serializable {

    public String status;
    public int isActive;
    public String scId;
    public String brandLogo;
    public String companyName;
    public String companyCode;
    public String userTypeName;
    public String groupName;

    public String getStatus() {
        return status;
    }

    public int getIsActive() {
        return isActive;
    }

    public String getScId() {
        return scId;
    }

    public String getBrandLogo() {
        return brandLogo;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getCompanyCode() {
        return companyCode;
    }

    public String getUserTypeName() {
        return userTypeName;
    }

    public String getGroupName() {
        return groupName;
    }
}
