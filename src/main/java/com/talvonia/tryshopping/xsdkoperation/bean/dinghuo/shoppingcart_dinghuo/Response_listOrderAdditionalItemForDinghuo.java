/*
 * Response body extending BaseResponse_Page_Talvonia whose data field is one
 * Bean_Data_order_cuxiaoHuangouItem from the gwc package, not a list.
 */
package com.talvonia.tryshopping.xsdkoperation.bean.dinghuo.shoppingcart_dinghuo;

import com.talvonia.tryshopping.xsdkoperation.bean.gwc.Bean_Data_order_cuxiaoHuangouItem;

import hyl.xreabam_operation_api.base.entity.BaseResponse_Page_Talvonia;

import java.io.Serializable;

/**
 * 描述：订单的加价购列表
 */
public class Response_listOrderAdditionalItemForDinghuo extends BaseResponse_Page_Talvonia implements Serializable {
    public Bean_Data_order_cuxiaoHuangouItem data;
}
