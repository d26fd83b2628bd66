package com.talvonia.tryshopping.entity.model;

import java.io.Serializable;

public class IndexMenuBean implements Serializable {

    public String code;
    public String name;

    public IndexMenuBean(String code, String name) {
        this.code = code;
        this.name = name;
    }
}
