/*
 * Holds one confirmation record with a description, date, name and amount, each with a getter and
 * setter.
 */
package com.talvonia.tryshopping.entity.model;

import java.io.Serializable;

/**
 * yewuguanli- 订单 - 售后 - 详情
 */
public class ServiceConfirmBean implements Serializable {

    private String confirmDesc;
    private String confirmDate;
    private String confirmName;
    /**
     * A double, while the matching predictMoney in ServiceRegisterBean is a String, so comparing
     * the two needs a parse first.
     */
    private double confirmMoney;

    public String getConfirmDesc() {
        return confirmDesc;
    }

    public void setConfirmDesc(String confirmDesc) {
        this.confirmDesc = confirmDesc;
    }

    public String getConfirmDate() {
        return confirmDate;
    }

    public void setConfirmDate(String confirmDate) {
        this.confirmDate = confirmDate;
    }

    public String getConfirmName() {
        return confirmName;
    }

    public void setConfirmName(String confirmName) {
        this.confirmName = confirmName;
    }

    public double getConfirmMoney() {
        return confirmMoney;
    }

    public void setConfirmMoney(double confirmMoney) {
        this.confirmMoney = confirmMoney;
    }
}
