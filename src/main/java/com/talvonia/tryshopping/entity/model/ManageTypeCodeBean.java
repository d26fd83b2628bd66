package com.talvonia.tryshopping.entity.model;

import java.io.Serializable;

public class ManageTypeCodeBean implements Serializable {

    public String businessTypeCode;

    public ManageTypeCodeBean(String businessTypeCode) {
        this.businessTypeCode = businessTypeCode;
    }
}
