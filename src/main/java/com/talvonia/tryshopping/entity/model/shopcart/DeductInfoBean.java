/*
 * Holds points-deduction state for an order: the points balance, how much has been and can be
 * deducted, a status code and whether the points option is ticked.
 */
package com.talvonia.tryshopping.entity.model.shopcart;

import java.io.Serializable;

public class DeductInfoBean implements Serializable {
    public double integral;// 积分
    public double hasDeduct;// ": "已抵扣",
    /**
     * Status and selection are String codes, not booleans or ints, so checks must use equals on
     * their text.
     */
    public String status;// ": "状态(0-未抵扣，1-已抵扣)",
    public double totalDeduct;// ": "可抵扣",
    public String isSelect;// "积分是否勾选

    public double getIntegral() {
        return integral;
    }

    public void setIntegral(double integral) {
        this.integral = integral;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public double getHasDeduct() {
        return hasDeduct;
    }

    public void setHasDeduct(double hasDeduct) {
        this.hasDeduct = hasDeduct;
    }

    public double getTotalDeduct() {
        return totalDeduct;
    }

    public void setTotalDeduct(double totalDeduct) {
        this.totalDeduct = totalDeduct;
    }

    public String getIsSelect() {
        return isSelect;
    }

    public void setIsSelect(String isSelect) {
        this.isSelect = isSelect;
    }
}
