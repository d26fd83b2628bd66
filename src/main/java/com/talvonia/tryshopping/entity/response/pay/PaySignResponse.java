/*
 * Returns an outTradeNo string and an orderAmount held as a long. Both are read-only through
 * getters.
 */
package com.talvonia.tryshopping.entity.response.pay;

import com.talvonia.tryshopping.entity.response.common.BaseResponse;

public class PaySignResponse extends BaseResponse {

    public String getOutTradeNo() {
        return outTradeNo;
    }

    public long getOrderAmount() {
        return orderAmount;
    }

    private String outTradeNo;
    private long orderAmount;

}
