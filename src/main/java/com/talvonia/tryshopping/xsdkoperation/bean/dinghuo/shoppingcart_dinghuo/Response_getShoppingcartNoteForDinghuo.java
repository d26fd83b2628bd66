/*
 * Response body pairing an exception stack string with a Bean_Data_getShoppingcartNoteForDinghuo
 * payload, both public and null until assigned.
 */
package com.talvonia.tryshopping.xsdkoperation.bean.dinghuo.shoppingcart_dinghuo;

import hyl.xreabam_operation_api.base.entity.BaseResponse_Talvonia;

import java.io.Serializable;

/**
 * 获取购物车的订单信息
 */
public class Response_getShoppingcartNoteForDinghuo extends BaseResponse_Talvonia implements Serializable{
    public String exceptionStackInfo;
    public Bean_Data_getShoppingcartNoteForDinghuo data;

}
