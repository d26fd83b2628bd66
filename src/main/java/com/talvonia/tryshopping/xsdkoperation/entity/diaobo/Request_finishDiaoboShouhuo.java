/*
 * Confirms receiving for one transfer order, identified only by its order ID.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.diaobo;

import hyl.xreabam_operation_api.base.entity.BaseRequest_TokenId_Talvonia;

/**
 * 确定调拨单 收货
 */
public class Request_finishDiaoboShouhuo extends BaseRequest_TokenId_Talvonia {
    public String orderId;//订单ID

}
