package com.talvonia.tryshopping.entity.model.coupon;

import java.io.Serializable;

public class CouponBean implements Serializable {

    public int isUsed;
    public String isExpire;
    public boolean isShowDetail;
    public double useLimitAmt;
    public String title;
    public String detail;
    public String beginDate;
    public String endDate;
    public int couponType;
    public double price;
    public double discount;
    public String sn;
    public String couponId;
    public String isSelect;
    public String imageUrlFull;
    public String qty;
    public String dateTypeCode;
    public String days;

    public int getIsUsed() {
        return isUsed;
    }

    public String getIsExpire() {
        return isExpire;
    }

    public double getUseLimitAmt() {
        return useLimitAmt;
    }

    public String getTitle() {
        return title;
    }

    public String getBeginDate() {
        return beginDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public int getCouponType() {
        return couponType;
    }

    public double getPrice() {
        return price;
    }

    public double getDiscount() {
        return discount;
    }

    public String getSn() {
        return sn;
    }

    public String getCouponId() {
        return couponId;
    }

    public void setIsSelect(String isSelect) {
        this.isSelect = isSelect;
    }

    public String getImageUrlFull() {
        return imageUrlFull;
    }

    public String getQty() {
        return qty;
    }

    public String isSelect() {
        return isSelect;
    }
}
