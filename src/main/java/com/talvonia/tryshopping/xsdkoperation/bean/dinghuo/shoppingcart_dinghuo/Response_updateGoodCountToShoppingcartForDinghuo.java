/*
 * Response body carrying flat fields shopCartKey, specId, itemKey, itemUnit and a double quantity
 * instead of a data bean; quantity stays 0.0 if never assigned.
 */
package com.talvonia.tryshopping.xsdkoperation.bean.dinghuo.shoppingcart_dinghuo;

import hyl.xreabam_operation_api.base.entity.BaseResponse_Talvonia;

import java.io.Serializable;

public class Response_updateGoodCountToShoppingcartForDinghuo extends BaseResponse_Talvonia implements Serializable{

    public String shopCartKey;
    public double quantity;
    public String specId;
    public String itemKey;
    public String itemUnit;
}
