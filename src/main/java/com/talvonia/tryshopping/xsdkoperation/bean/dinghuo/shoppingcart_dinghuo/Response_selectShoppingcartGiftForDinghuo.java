package com.talvonia.tryshopping.xsdkoperation.bean.dinghuo.shoppingcart_dinghuo;

import hyl.xreabam_operation_api.base.entity.BaseResponse_Talvonia;

import java.io.Serializable;

/**
 * 对赠品勾选
 */

public class Response_selectShoppingcartGiftForDinghuo extends BaseResponse_Talvonia implements Serializable{

}
