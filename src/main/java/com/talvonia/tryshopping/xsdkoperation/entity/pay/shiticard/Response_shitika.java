/*
 * Card lookup response with the discount total, pay amount, balance and denomination as doubles,
 * plus remark, card name, code and number strings; denomination here is a double, not the String
 * used in Bean_Data_shitika_yujisuan.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.pay.shiticard;

import hyl.xreabam_operation_api.base.entity.BaseResponse_Talvonia;

public class Response_shitika extends BaseResponse_Talvonia {
    //优惠合计
    public double discountPrice;
    //实体卡支付金额
    public double cardPayAmount;
    //卡余额
    public double balance;
    //备注
    public String remark;
    //面值
    public double denomination;
    //卡名称
    public String cardType;
    //卡编码
    public String cardCode;
    //实体卡卡号
    public String cardNo;
}
