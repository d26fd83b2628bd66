/*
 * Describes one stock-check document: warehouse and item category, its id, number and status,
 * creation and run dates, book totals, and gain, loss and balance figures. Fields are public and
 * most also have getters. userName is the only field with a setter, so it is the one value the
 * accessor API lets callers overwrite. checkVouchManner and exValue1 come last and have no
 * accessors.
 */
package com.talvonia.tryshopping.entity.response.stock;

import com.talvonia.tryshopping.entity.response.common.BaseResponse;

public class CheckListDetailResponse extends BaseResponse {

    public String userName;
    public String whsId;
    public String whsName;
    public String itemTypeCode;
    public String itemTypeName;
    public String remark;

    public String ckvId;
    public String ckvNo;
    public String ckvStatus;
    public String ckvStatusName;

    public double totalQuantity;//总数量
    public double totalMoney;//总金额
    public String createDate;
    public String beginDate;
    public String endDate;
    /**
     * gain, loss and balance are separate doubles. Nothing here checks that balance equals gain
     * minus loss, and unset values read as 0.0.
     */
    public double gain;

    public double loss;
    public double balance;//盈亏




    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getCkvId() {
        return ckvId;
    }

    public String getCkvNo() {
        return ckvNo;
    }

    public String getCkvStatus() {
        return ckvStatus;
    }

    public String getItemTypeCode() {
        return itemTypeCode;
    }

    public String getItemTypeName() {
        return itemTypeName;
    }

    public String getWhsId() {
        return whsId;
    }

    public String getWhsName() {
        return whsName;
    }

    public double getTotalQuantity() {
        return totalQuantity;
    }

    public double getTotalMoney() {
        return totalMoney;
    }

    public String getRemark() {
        return remark;
    }

    public String getUserName() {
        return userName;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getBeginDate() {
        return beginDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getCkvStatusName() {
        return ckvStatusName;
    }

    public double getGain() {
        return gain;
    }

    public double getBalance() {
        return balance;
    }

    public double getLoss() {
        return loss;
    }

    public String checkVouchManner;
    public String exValue1;



}
