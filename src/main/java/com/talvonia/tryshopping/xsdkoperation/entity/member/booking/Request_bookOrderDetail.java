/*
 * Token-carrying request for the detail of one booking order, chosen by its id.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.member.booking;

import hyl.xreabam_operation_api.base.entity.BaseRequest_TokenId_Talvonia;

/**
 * 预约单详情(详细)
 */
public class Request_bookOrderDetail extends BaseRequest_TokenId_Talvonia {


    public String orderId;//预约单ID
}
