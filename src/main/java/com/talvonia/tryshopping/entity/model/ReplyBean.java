package com.talvonia.tryshopping.entity.model;

import java.io.Serializable;

public class ReplyBean implements Serializable {

    public String typeName;
    public String createTime;
    public String rcontent;

    public String getTypeName() {
        return typeName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getRcontent() {
        return rcontent;
    }
}
