/*
 * Asks the Business/Order/getWxPayForScan route about one order, named only by its order number.
 */
package com.talvonia.tryshopping.entity.request.pay;

import com.talvonia.tryshopping.entity.request.common.BaseRequest;
import com.talvonia.tryshopping.util.constants.ApiCode;

@ApiCode("Business/Order/getWxPayForScan")
public class WxPayRequest extends BaseRequest {
    private String orderNo;

    public WxPayRequest(String orderNo) {
        this.orderNo = orderNo;
    }
}
