package com.talvonia.tryshopping.entity.model;

import java.io.Serializable;

public class BuyNeedItemBean implements Serializable {

    public String reqId;
    public String amt;
    public String status;
    public MemberInfoBean memberInfo;
    public String time;
    public String type;
    public String imageList;

    public String getReqId() {
        return reqId;
    }

    public String getAmt() {
        return amt;
    }

    public String getStatus() {
        return status;
    }

    public MemberInfoBean getMemberInfo() {
        return memberInfo;
    }

    public String getTime() {
        return time;
    }

    public String getType() {
        return type;
    }

    public String getImageList() {
        return imageList;
    }
}
