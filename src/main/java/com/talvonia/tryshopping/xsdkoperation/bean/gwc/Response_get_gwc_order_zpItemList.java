/*
 * Response that wraps a single Bean_Data_order_zpItemList in data, beyond the base response
 * fields.
 */
package com.talvonia.tryshopping.xsdkoperation.bean.gwc;

import hyl.xreabam_operation_api.base.entity.BaseResponse_Talvonia;

import java.io.Serializable;

/**
 * 订单： 根据促销 获取 赠品 itemList
 */


public class Response_get_gwc_order_zpItemList extends BaseResponse_Talvonia implements Serializable {
    public Bean_Data_order_zpItemList data;
}
