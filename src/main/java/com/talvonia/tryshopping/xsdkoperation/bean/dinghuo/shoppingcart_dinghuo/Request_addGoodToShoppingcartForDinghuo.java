/*
 * Token request carrying one specId, its itemUnit and a double quantity.
 */
package com.talvonia.tryshopping.xsdkoperation.bean.dinghuo.shoppingcart_dinghuo;

import hyl.xreabam_operation_api.base.entity.BaseRequest_TokenId_Talvonia;

public class Request_addGoodToShoppingcartForDinghuo extends BaseRequest_TokenId_Talvonia {
    public double itemQuantity;
    public String specId;
    public String itemUnit;
}
