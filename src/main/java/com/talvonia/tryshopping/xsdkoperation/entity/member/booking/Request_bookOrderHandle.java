/*
 * Token-carrying request that records arrival or departure for one booking order, chosen by an int
 * type.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.member.booking;

import hyl.xreabam_operation_api.base.entity.BaseRequest_TokenId_Talvonia;

/**
 * 确认预约单到/离店（确认离店后，商家就可以下一步操作，即关联客户。这里就控制了客户关联的操作）
 */
public class Request_bookOrderHandle extends BaseRequest_TokenId_Talvonia {

    public int type;//按钮代表的是这个（到店,离店）

    public String orderId;//预约单ID


}
