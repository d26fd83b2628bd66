/*
 * One refundable card entry: card number, card id, card name and the refundable amount.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.pay.shiticard;

public class Bean_can_refund_shitikaquan {
    //实体卡号
    public String cardNo;
    //可退金额
    public double refundableMoney;
    public String cardSId;
    //电节卡名称
    public String cardName;
}
