/*
 * Request body for one cart line, identified by itemKey and specId, with a unit and a double
 * quantity.
 */
package com.talvonia.tryshopping.xsdkoperation.bean.dinghuo.shoppingcart_dinghuo;

import hyl.xreabam_operation_api.base.entity.BaseRequest_TokenId_Talvonia;

public class Request_updateGoodCountToShoppingcartForDinghuo extends BaseRequest_TokenId_Talvonia{

    public String specId;

    public String itemKey;

    public String itemUnit;

    public double itemQuantity;


}
