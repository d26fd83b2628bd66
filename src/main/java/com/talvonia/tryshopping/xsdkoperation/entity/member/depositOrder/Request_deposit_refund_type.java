/*
 * Token-based request for the business types available when a deposit order is refunded to goods
 * payment.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.member.depositOrder;

import hyl.xreabam_operation_api.base.entity.BaseRequest_TokenId_Talvonia;

/**
 * 押金单-转货款退款-业务类型
 */
public class Request_deposit_refund_type extends BaseRequest_TokenId_Talvonia {
    public String retailDepositOrderId;//押金单id
}
