/*
 * Response body extending BaseResponse_Page_Talvonia with a single Bean_Data_giftList from the gwc
 * package as data, one of several gift list response shapes here.
 */
package com.talvonia.tryshopping.xsdkoperation.bean.dinghuo.shoppingcart_dinghuo;

import com.talvonia.tryshopping.xsdkoperation.bean.gwc.Bean_Data_giftList;

import hyl.xreabam_operation_api.base.entity.BaseResponse_Page_Talvonia;

import java.io.Serializable;

/**
 * 描述：给订单或订单的商品列表，获取赠品
 */
public class Response_listShoppingcartGiftForDinghuo extends BaseResponse_Page_Talvonia implements Serializable {
    public Bean_Data_giftList data;
}
