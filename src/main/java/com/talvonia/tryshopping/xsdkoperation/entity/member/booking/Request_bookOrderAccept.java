/*
 * Token-carrying request that acts on one booking order; type chooses the action and remark gives
 * the reason.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.member.booking;

import hyl.xreabam_operation_api.base.entity.BaseRequest_TokenId_Talvonia;

/**
 * 确认预约单(通过，退单，拒单)
 */
public class Request_bookOrderAccept extends BaseRequest_TokenId_Talvonia {


    public String remark;//原因(如果是拒单或者退单就有这个，同意就没有)
    public String orderId;//预约单ID
    public int type;// TYPE 按钮代表的是这个（接单4，拒单5，通过6，退单7）


}
