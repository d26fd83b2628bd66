/*
 * Response body extending BaseResponse_Page_Talvonia whose data is one Bean_Data_huangouItem from
 * the gwc package, a different type from the one the order-level list uses.
 */
package com.talvonia.tryshopping.xsdkoperation.bean.dinghuo.shoppingcart_dinghuo;

import com.talvonia.tryshopping.xsdkoperation.bean.gwc.Bean_Data_huangouItem;

import hyl.xreabam_operation_api.base.entity.BaseResponse_Page_Talvonia;

import java.io.Serializable;

/**
 * 描述：某个商品或订单的加价购
 */
public class Response_listShoppingcartAdditionalItemForDinghuo extends BaseResponse_Page_Talvonia implements Serializable {
    public Bean_Data_huangouItem data;
}
