/*
 * A refund amount paired with the deposit order it is drawn from.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.member.depositOrder;

public class Bean_refundPay_depositOrder {

    public double refundMoney;
    public String retailDepositOrderId;
}
