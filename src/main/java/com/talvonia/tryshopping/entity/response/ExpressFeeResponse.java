/*
 * Adds one fee on top of BaseResponse. The fee is a primitive double, so when it is unset it reads
 * 0.0, not null.
 */
package com.talvonia.tryshopping.entity.response;

import com.talvonia.tryshopping.entity.response.common.BaseResponse;

/**
 * 描述：获取物流费用
 */
public class ExpressFeeResponse extends BaseResponse {

    private double expressFee;

    public double getExpressFee() {
        return expressFee;
    }

    public void setExpressFee(double expressFee) {
        this.expressFee = expressFee;
    }
}
