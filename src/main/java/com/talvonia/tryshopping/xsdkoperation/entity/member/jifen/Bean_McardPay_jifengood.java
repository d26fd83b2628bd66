package com.talvonia.tryshopping.xsdkoperation.entity.member.jifen;

import java.io.Serializable;

/**
 * Gift-card payment state for a gift.
 */
public class Bean_McardPay_jifengood implements Serializable{

    /**
     * "mcardPay": {
     "code": "123456",
     "isAvailable": "1",//礼品是否可用状态，1：可用，2：不可用
     "status": "2",//礼品是否使用状态  0：未付款，1：已付款，2：已使用，3：撤销。
     "amount": "1231"
     },
     */

    public String phone, status,//礼品是否使用状态  0：未付款，1：已付款，2：已使用，3：撤销。
    code,
    isAvailable;//礼品是否可用状态，1：可用，2：不可用

    /**
     * Face value still usable on the gift.
     */
    public double amount;
}
