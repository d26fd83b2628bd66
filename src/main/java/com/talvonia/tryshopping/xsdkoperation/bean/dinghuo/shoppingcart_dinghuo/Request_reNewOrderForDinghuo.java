/*
 * Request body carrying one order id, added to the token-bearing fields inherited from
 * BaseRequest_TokenId_Talvonia.
 */
package com.talvonia.tryshopping.xsdkoperation.bean.dinghuo.shoppingcart_dinghuo;

import hyl.xreabam_operation_api.base.entity.BaseRequest_TokenId_Talvonia;

/**
 * 描述：再来一单
 */
public class Request_reNewOrderForDinghuo extends BaseRequest_TokenId_Talvonia {
    public String orderId;
}
