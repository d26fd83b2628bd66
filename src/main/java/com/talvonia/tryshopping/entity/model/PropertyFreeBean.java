/*
 * Holds one property fee bill: its id, number, dates as strings, total and coupon amounts as
 * doubles, pay status with its name, and a list of fee items. It exposes getters only.
 */
package com.talvonia.tryshopping.entity.model;

import java.io.Serializable;
import java.util.List;

/**
 * 物业缴费
 */
public class PropertyFreeBean implements Serializable {


    private String fid;         //收费id
    private String feeNo;       //收费单号
    private String feeDate;     //物业开单时间
    private double totalMoney;  //收费总计
    private double couponMoney; //抵用卷
    private String payDate;     //缴费日期
    private String payStatus;
    private String payStatusName;
    /**
     * getItems returns this same reference, so a caller's changes to that list change this bean;
     * it stays null until filled.
     */
    private List<PropertyFreeItems> items;

    public String getFid() {
        return fid;
    }

    public String getFeeNo() {
        return feeNo;
    }

    public String getFeeDate() {
        return feeDate;
    }

    public double getTotalMoney() {
        return totalMoney;
    }

    public double getCouponMoney() {
        return couponMoney;
    }

    public String getPayDate() {
        return payDate;
    }

    public String getPayStatus() {
        return payStatus;
    }

    public String getPayStatusName() {
        return payStatusName;
    }

    public List<PropertyFreeItems> getItems() {
        return items;
    }
}
