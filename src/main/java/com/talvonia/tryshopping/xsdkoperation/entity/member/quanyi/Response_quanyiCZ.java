/*
 * Response giving an ErrorCode, an order id and number, an orderType code and a payAmount held as
 * a double.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.member.quanyi;

import hyl.xreabam_operation_api.base.entity.BaseResponse_Talvonia;

public class Response_quanyiCZ extends BaseResponse_Talvonia {
    public String ErrorCode;


    public String orderId;// "aaa112656262::string",
    public String orderNo;// "cz625225252::string",

    public String orderType;// "QYKCZ"  充值类型  QYKCZ权益卡充值  HYKCZ会员卡充值
    public double payAmount;// 充值金额

}
