/*
 * Token request naming an order plus optType and remark Strings, all null until set.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.order;

import hyl.xreabam_operation_api.base.entity.BaseRequest_TokenId_Talvonia;

public class Request_changeOrderState extends BaseRequest_TokenId_Talvonia {

    public String orderId;
    public String optType;
    public String remark;

}
