/*
 * Token request with orderId, remark and an orderItems list of Bean_OrderItems_shangpin_daifa; the
 * list stays null until assigned.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.order;

import hyl.xreabam_operation_api.base.entity.BaseRequest_TokenId_Talvonia;

import java.util.List;

public class Request_shangpinDaifa extends BaseRequest_TokenId_Talvonia {

    public String orderId;
    public String remark;
    public List<Bean_OrderItems_shangpin_daifa> orderItems;

}
