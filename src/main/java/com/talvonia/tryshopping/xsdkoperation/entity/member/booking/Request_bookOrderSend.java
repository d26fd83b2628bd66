/*
 * Token-carrying request that sends one booking order to a branch company, both given by id.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.member.booking;

import hyl.xreabam_operation_api.base.entity.BaseRequest_TokenId_Talvonia;

/**
 * 预约单发货
 */
public class Request_bookOrderSend  extends  BaseRequest_TokenId_Talvonia {

    public String orderId;//预约单ID

    public String companyId;//分公司ID



}
