package com.talvonia.tryshopping.entity.model;

import java.io.Serializable;

public class PropertyCouponBean implements Serializable {

    public String imageUrlFull;
    public String title;
    public String details;
    public String groupName;
    public String endDate;
    public String couponId;
    public String price;
    public String useLimitAmt;
    public boolean isSelect;

    public String getImageUrlFull() {
        return imageUrlFull;
    }

    public String getTitle() {
        return title;
    }

    public String getDetails() {
        return details;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getCouponId() {
        return couponId;
    }

    public String getPrice() {
        return price;
    }

    public String getUseLimitAmt() {
        return useLimitAmt;
    }

    public void setIsSelect(boolean isSelect) {
        this.isSelect = isSelect;
    }

    public boolean isSelect() {
        return isSelect;
    }
}
