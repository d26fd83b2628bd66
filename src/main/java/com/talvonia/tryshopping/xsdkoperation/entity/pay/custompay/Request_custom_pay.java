/*
 * Payment request with a reference number, amount, transaction date, order id and order type; the
 * noted limits exist only as comments and this class does not enforce them.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.pay.custompay;

import hyl.xreabam_operation_api.base.entity.BaseRequest_TokenId_Talvonia;

public class Request_custom_pay extends BaseRequest_TokenId_Talvonia {
    public String referenceNo;//参考号，不能为空。
    public double payAmount;//结算金额，不能为空且大于0
    public String transactionDate;//完成交易时间,不能为空

    public String orderId;
    public String orderType;
}
