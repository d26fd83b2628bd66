/*
 * Returns the new order's id and an integer needPay value once an order is placed.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.dinghuo;

import hyl.xreabam_operation_api.base.entity.BaseResponse_Talvonia;

public class Response_dinghuoOrderAdd extends BaseResponse_Talvonia {
    public String orderId;
    public int needPay;
}
