/*
 * Extends BaseRequest_TokenId_Talvonia with one order id plus a new consignee, full address and
 * phone, all as strings.
 */
package com.talvonia.tryshopping.xsdkoperation.bean.order;

import hyl.xreabam_operation_api.base.entity.BaseRequest_TokenId_Talvonia;

public class Request_changeAddress extends BaseRequest_TokenId_Talvonia {
    public String orderId;//订单ID
    public String consignee;//收货人
    public String address;//邮寄地址，传全地址
    public String phone;//手机号
}
