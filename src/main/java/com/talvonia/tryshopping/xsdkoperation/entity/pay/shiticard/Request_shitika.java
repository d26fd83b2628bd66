/*
 * Request that adds an order id, a card code and a card number to BaseRequest_TokenId_Talvonia;
 * this class checks none of them.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.pay.shiticard;

import hyl.xreabam_operation_api.base.entity.BaseRequest_TokenId_Talvonia;

public class Request_shitika extends BaseRequest_TokenId_Talvonia {

    /**
     * 订单Id
     */
    public String orderId;
    /**
     * 卡码
     */
    public String cardCode;

    public String cardNo;
}
