package com.talvonia.tryshopping.entity.model;

import java.io.Serializable;

public class ConsultCommentBean implements Serializable {

    public String headImage;
    public String creatorName;
    public String createTime;
    public String content;

    public String getHeadImage() {
        return headImage;
    }

    public String getCreatorName() {
        return creatorName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getContent() {
        return content;
    }
}
