/*
 * Carries an order id and order type so the payment result can be polled after checkout.
 */
package com.talvonia.tryshopping.xsdkoperation.bean.gwc;

import hyl.xreabam_operation_api.base.entity.BaseRequest_TokenId_Talvonia;

/** 支付结束后的扫码轮询接口: payrefresh */
public class Request_payrefresh extends BaseRequest_TokenId_Talvonia {

    public String orderId;//;[Y]订单编号
    public String orderType;//;[Y]订单类型	1 线下订单
}
