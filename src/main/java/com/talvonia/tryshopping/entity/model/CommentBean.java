package com.talvonia.tryshopping.entity.model;

import java.io.Serializable;

public class CommentBean implements Serializable {

    public String headImage;
    public String userName;
    public String cDate;
    public String content;

    public String getHeadImage() {
        return headImage;
    }

    public String getUserName() {
        return userName;
    }

    public String getcDate() {
        return cDate;
    }

    public String getContent() {
        return content;
    }
}
