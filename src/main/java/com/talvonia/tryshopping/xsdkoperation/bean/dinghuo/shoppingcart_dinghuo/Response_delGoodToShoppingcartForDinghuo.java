/*
 * Response body holding four string keys for a cart line (shopCartKey, specId, itemKey and
 * labelGroupTmpId) and no data bean.
 */
package com.talvonia.tryshopping.xsdkoperation.bean.dinghuo.shoppingcart_dinghuo;

import hyl.xreabam_operation_api.base.entity.BaseResponse_Talvonia;

import java.io.Serializable;

public class Response_delGoodToShoppingcartForDinghuo extends BaseResponse_Talvonia implements Serializable{

    public String shopCartKey;
    public String specId;
    public String itemKey;
    public String labelGroupTmpId;
}
