/*
 * Response body extending BaseResponse_Page_Talvonia with one Bean_Data_order_zpItemList, shared
 * from the gwc bean package, as data; it declares no exception field.
 */
package com.talvonia.tryshopping.xsdkoperation.bean.dinghuo.shoppingcart_dinghuo;

import com.talvonia.tryshopping.xsdkoperation.bean.gwc.Bean_Data_order_zpItemList;

import hyl.xreabam_operation_api.base.entity.BaseResponse_Page_Talvonia;

import java.io.Serializable;

/**
 * 描述：订单里单个商品赠品的列表。
 */
public class Response_listOrderGiftForDinghuo extends BaseResponse_Page_Talvonia implements Serializable {
    public Bean_Data_order_zpItemList data;
}
