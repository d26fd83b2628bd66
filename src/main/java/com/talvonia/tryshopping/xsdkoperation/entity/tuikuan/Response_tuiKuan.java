/*
 * Result of a refund submit: the refund id and three amounts, all plain doubles with no rounding
 * applied here.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.tuikuan;

import hyl.xreabam_operation_api.base.entity.BaseResponse_Talvonia;

import java.io.Serializable;

public class Response_tuiKuan extends BaseResponse_Talvonia implements Serializable{
    public String refundId;//退货ID
    public double yMoney;//":1,//可退金额
    public double wMoney;//":0,//已退金额
    public double totalMoney;//":0//实退金额
}
