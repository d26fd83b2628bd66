/*
 * Carries one double, mdiscountMoney, with a getter and a setter. It reads as 0.0 until it is
 * assigned.
 */
package com.talvonia.tryshopping.entity.response.order;

import com.talvonia.tryshopping.entity.response.common.BaseResponse;

public class MDiscountResponse extends BaseResponse {


    private double mdiscountMoney;

    public double getMdiscountMoney() {
        return mdiscountMoney;
    }

    public void setMdiscountMoney(double mdiscountMoney) {
        this.mdiscountMoney = mdiscountMoney;
    }
}
