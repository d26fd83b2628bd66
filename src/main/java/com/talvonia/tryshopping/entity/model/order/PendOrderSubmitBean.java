package com.talvonia.tryshopping.entity.model.order;

import java.io.Serializable;
import java.util.List;

public class PendOrderSubmitBean implements Serializable {

    public String userId;
    public String userName;
    public String docType;
    public String takeExpiryDate;
    public int billDay;
    public String deliveryType;
    public String isDeduct;
    public String remark;
    public int discountMoney;
    public String planId;
    public String pid;
    public String msgCode;
    public List<String> couponIds;

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getDocType() {
        return docType;
    }

    public String getTakeExpiryDate() {
        return takeExpiryDate;
    }

    public int getBillDay() {
        return billDay;
    }

    public String getDeliveryType() {
        return deliveryType;
    }

    public String getIsDeduct() {
        return isDeduct;
    }

    public String getRemark() {
        return remark;
    }

    public int getDiscountMoney() {
        return discountMoney;
    }

    public String getPlanId() {
        return planId;
    }

    public String getPid() {
        return pid;
    }

    public String getMsgCode() {
        return msgCode;
    }

    public List<String> getCouponIds() {
        return couponIds;
    }
}
