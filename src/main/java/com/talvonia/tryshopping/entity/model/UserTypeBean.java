package com.talvonia.tryshopping.entity.model;

import java.io.Serializable;

public class UserTypeBean implements Serializable {

    public String content;
    public String code;

    public String getContent() {
        return content;
    }

    public String getCode() {
        return code;
    }
}
