package com.talvonia.tryshopping.entity.model.goods;

import java.io.Serializable;

public class GoodsTypeBean implements Serializable {

    public String typeName;

    public String getTypeName() {
        return typeName;
    }
}
