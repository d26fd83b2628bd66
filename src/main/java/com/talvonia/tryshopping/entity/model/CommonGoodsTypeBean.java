package com.talvonia.tryshopping.entity.model;

import java.io.Serializable;

public class CommonGoodsTypeBean implements Serializable {

    public String typeName;

    public String getTypeName() {
        return typeName;
    }
}
