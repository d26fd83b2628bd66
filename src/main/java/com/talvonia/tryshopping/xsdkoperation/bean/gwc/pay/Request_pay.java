/*
 * Payment request: order type and id, amount, exchange rate and currency, plus offline and
 * stored-value parameter objects.
 */
package com.talvonia.tryshopping.xsdkoperation.bean.gwc.pay;

import hyl.xreabam_operation_api.base.entity.BaseRequest_TokenId_Talvonia;

public class Request_pay extends BaseRequest_TokenId_Talvonia {

    public String orderType;// 订单类型
    public String orderId;// 订单编号
    public double payAmount;
    public double exchangeRate;
    public String currencyId;
    //线下支付载体
    public Bean_OfflinePayParameter_pay offlinePayParameter;
    public Bean_BenefitsPayParameter_pay benefitsPayParameter;
}
