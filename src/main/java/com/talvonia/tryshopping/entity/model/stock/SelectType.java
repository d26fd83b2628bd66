package com.talvonia.tryshopping.entity.model.stock;

import java.io.Serializable;

public class SelectType implements Serializable {

    public String value;
    public String key;

    public SelectType(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    public String getKey() {
        return key;
    }
}
