/*
 * Response body declaring no fields, so callers read only what BaseResponse_Talvonia provides.
 */
package com.talvonia.tryshopping.xsdkoperation.bean.dinghuo.shoppingcart_dinghuo;

import hyl.xreabam_operation_api.base.entity.BaseResponse_Talvonia;

import java.io.Serializable;

public class Response_delAllGoodsToShoppingcartForDinghuo extends BaseResponse_Talvonia implements Serializable{
}
