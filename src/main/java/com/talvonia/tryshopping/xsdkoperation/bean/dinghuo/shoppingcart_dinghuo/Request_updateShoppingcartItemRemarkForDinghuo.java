/*
 * Request body setting one remark on a single cart line addressed by itemKey.
 */
package com.talvonia.tryshopping.xsdkoperation.bean.dinghuo.shoppingcart_dinghuo;

import hyl.xreabam_operation_api.base.entity.BaseRequest_TokenId_Talvonia;

public class Request_updateShoppingcartItemRemarkForDinghuo extends BaseRequest_TokenId_Talvonia {
    public String itemKey;
    public String remark;
}
