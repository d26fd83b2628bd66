package com.talvonia.tryshopping.entity.model;

import java.io.Serializable;

public class IntegralBean implements Serializable {

    public String createDate;
    public String memo;
    public int integral;
    public String typeName;

    public String getCreateDate() {
        return createDate;
    }

    public String getMemo() {
        return memo;
    }

    public int getIntegral() {
        return integral;
    }

    public String getTypeName() {
        return typeName;
    }
}
