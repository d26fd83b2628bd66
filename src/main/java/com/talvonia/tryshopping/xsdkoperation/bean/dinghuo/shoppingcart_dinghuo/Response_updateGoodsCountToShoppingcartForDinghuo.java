package com.talvonia.tryshopping.xsdkoperation.bean.dinghuo.shoppingcart_dinghuo;

import hyl.xreabam_operation_api.base.entity.BaseResponse_Talvonia;

import java.io.Serializable;

/**
 * 商品数量更新
 */

public class Response_updateGoodsCountToShoppingcartForDinghuo extends BaseResponse_Talvonia implements Serializable{
}
