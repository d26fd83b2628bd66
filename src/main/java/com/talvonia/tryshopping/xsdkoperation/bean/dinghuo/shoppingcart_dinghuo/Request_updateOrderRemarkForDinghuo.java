/*
 * Request body carrying one free-text remark for the order, with no item key.
 */
package com.talvonia.tryshopping.xsdkoperation.bean.dinghuo.shoppingcart_dinghuo;

import hyl.xreabam_operation_api.base.entity.BaseRequest_TokenId_Talvonia;

public class Request_updateOrderRemarkForDinghuo extends BaseRequest_TokenId_Talvonia {
    public String remark;
}
