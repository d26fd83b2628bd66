/*
 * Token request naming an order and one of its items by orderId and orderItemId, both null until
 * set.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.order;

import hyl.xreabam_operation_api.base.entity.BaseRequest_TokenId_Talvonia;

public class Request_OrderDetailItemUuids extends BaseRequest_TokenId_Talvonia {

    public String orderId;
    public String orderItemId;

}
