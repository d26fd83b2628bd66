/*
 * Response body with an exception stack string and a total-count data bean; both reference fields
 * start as null until assigned.
 */
package com.talvonia.tryshopping.xsdkoperation.bean.dinghuo.shoppingcart_dinghuo;

import hyl.xreabam_operation_api.base.entity.BaseResponse_Talvonia;

import java.io.Serializable;

/**
 * 获取购物车商品总数
 */
public class Response_getShoppingcartTotalCountForDinghuo extends BaseResponse_Talvonia implements Serializable{
    public String exceptionStackInfo;
    public Bean_Data_shoppingcartTotalCount_dinghuo data;
}
