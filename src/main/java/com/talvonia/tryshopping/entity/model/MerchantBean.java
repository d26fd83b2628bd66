package com.talvonia.tryshopping.entity.model;

import java.io.Serializable;

public class MerchantBean implements Serializable {

    public String fid;
    public String headImage;
    public String mcontent;
    public String createName;
    public String address;
    public String createDate;
    public String images;
    public String praiseCount;
    public String commentCount;
    public String isPraise;

    public String getFid() {
        return fid;
    }

    public String getHeadImage() {
        return headImage;
    }

    public String getMcontent() {
        return mcontent;
    }

    public String getCreateName() {
        return createName;
    }

    public String getAddress() {
        return address;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getImages() {
        return images;
    }

    public String getPraiseCount() {
        return praiseCount;
    }

    public String getCommentCount() {
        return commentCount;
    }

    public String getIsPraise() {
        return isPraise;
    }
}
