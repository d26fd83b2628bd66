/*
 * Extends BaseRequest_TokenId_Talvonia with four string fields about one order item; isYT is typed
 * as a String, not an int.
 */
package com.talvonia.tryshopping.xsdkoperation.bean.order;

import hyl.xreabam_operation_api.base.entity.BaseRequest_TokenId_Talvonia;

public class Request_orderDetail_uniqueCodeAttr extends BaseRequest_TokenId_Talvonia {
    public String docItemId;//订单项ID
    public String orderItemId;//订单项ID---同上
    public String docId;//订单ID
    public String isYT;//是否为圆通单据 (0-非 1-是)
}
