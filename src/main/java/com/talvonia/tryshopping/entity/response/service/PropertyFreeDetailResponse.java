/*
 * Holds one record's detail as nine private fields, each returned unchanged by its getter. No code
 * here writes them, so unset ones read as null or 0.0.
 */
package com.talvonia.tryshopping.entity.response.service;

import com.talvonia.tryshopping.entity.model.PropertyFreeItems;
import com.talvonia.tryshopping.entity.response.common.BaseResponse;

import java.util.List;

public class PropertyFreeDetailResponse extends BaseResponse {
    private String fid;
    private String feeNo;
    private String feeDate;
    /**
     * totalMoney and couponMoney are separate doubles, and nothing here derives one from the other
     * or checks couponMoney against totalMoney.
     */
    private double totalMoney;
    private double couponMoney;
    private String payDate;
    /**
     * payStatus and payStatusName are stored independently, with no mapping between them in this
     * class.
     */
    private String payStatus;
    private String payStatusName;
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
