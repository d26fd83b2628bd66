/*
 * Serializable, non-paged result with order id, type and number, plus a double payAmount.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.member.jifen;

import hyl.xreabam_operation_api.base.entity.BaseResponse_Talvonia;

import java.io.Serializable;

public class Response_add_jifen_good extends BaseResponse_Talvonia implements Serializable {

    public String orderId, orderType, orderNo;
    public double payAmount;
}
