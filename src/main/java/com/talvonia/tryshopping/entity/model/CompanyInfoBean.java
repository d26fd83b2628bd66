package com.talvonia.tryshopping.entity.model;

import java.io.Serializable;

public class CompanyInfoBean implements Serializable {

    public String companyName;
    public String groupName;
    public String brandLogo;
    public String scId;

    public String getCompanyName() {
        return companyName;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getBrandLogo() {
        return brandLogo;
    }

    public String getScId() {
        return scId;
    }
}
