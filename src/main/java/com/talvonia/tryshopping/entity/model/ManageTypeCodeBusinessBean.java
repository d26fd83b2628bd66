package com.talvonia.tryshopping.entity.model;

import java.io.Serializable;

public class ManageTypeCodeBusinessBean implements Serializable {

    public String businessType;
    public String businessTypeCode;

    public String getBusinessType() {
        return businessType;
    }

    public String getBusinessTypeCode() {
        return businessTypeCode;
    }
}
