/*
 * Holds a receipt for one order: the order id and the list of received item beans.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.dinghuo;

import hyl.xreabam_operation_api.base.entity.BaseRequest_TokenId_Talvonia;

import java.util.List;

public class Request_dinghuoOrderShouhuo extends BaseRequest_TokenId_Talvonia {
    public String orderId;//	字符串	是	订单Id
    public List<Bean_dinghuoItem_shouhuo> items;
}
