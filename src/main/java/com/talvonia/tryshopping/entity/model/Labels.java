package com.talvonia.tryshopping.entity.model;

import java.io.Serializable;

public class Labels implements Serializable {

    public String code;
    public String content;

    public String getCode() {
        return code;
    }

    public String getContent() {
        return content;
    }
}
