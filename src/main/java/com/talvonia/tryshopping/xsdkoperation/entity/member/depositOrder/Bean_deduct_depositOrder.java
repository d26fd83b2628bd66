/*
 * One deposit order offered as a payment deduction; Request_choose_depositOrder sends these in its
 * list.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.member.depositOrder;

public class Bean_deduct_depositOrder {

    public String retailDepositOrderId;
    public double deductionMoney;//抵扣金额
    public String retailDepositOrderNo;
    public double refundableMoney;//可退余额
    public double refundedMoney;//已退款金额
    public String shopCartKey;
    public String id;
}
