/*
 * Names one cart line by specId and itemKey, the same pair as a single removeList entry.
 */
package com.talvonia.tryshopping.xsdkoperation.bean.dinghuo.shoppingcart_dinghuo;

import hyl.xreabam_operation_api.base.entity.BaseRequest_TokenId_Talvonia;

public class Request_delGoodToShoppingcartForDinghuo extends BaseRequest_TokenId_Talvonia {
    public String specId;
    public String itemKey;
}
