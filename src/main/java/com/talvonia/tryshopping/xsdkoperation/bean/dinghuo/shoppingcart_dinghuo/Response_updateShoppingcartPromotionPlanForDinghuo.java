/*
 * Response body with no fields of its own, so results come only through BaseResponse_Talvonia.
 */
package com.talvonia.tryshopping.xsdkoperation.bean.dinghuo.shoppingcart_dinghuo;

import hyl.xreabam_operation_api.base.entity.BaseResponse_Talvonia;

import java.io.Serializable;

public class Response_updateShoppingcartPromotionPlanForDinghuo extends BaseResponse_Talvonia implements Serializable {


}
