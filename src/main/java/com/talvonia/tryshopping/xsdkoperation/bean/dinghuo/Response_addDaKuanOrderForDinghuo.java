/*
 * Response that returns orderId, orderNo and payAmount at the top level rather than in a data
 * field, plus its own ErrorCode string.
 */
package com.talvonia.tryshopping.xsdkoperation.bean.dinghuo;

import hyl.xreabam_operation_api.base.entity.BaseResponse_Talvonia;

import java.io.Serializable;

public class Response_addDaKuanOrderForDinghuo extends BaseResponse_Talvonia implements Serializable
{

    public String orderId;
    public String orderNo;
    public double payAmount;//订单支付金额
    public String ErrorCode;


}
