/*
 * Response for the held cart item list, with the entries carried in a Bean_Data_hang_itemlist on
 * top of BaseResponse_Talvonia.
 */
package com.talvonia.tryshopping.xsdkoperation.bean.gwc.hang;

import hyl.xreabam_operation_api.base.entity.BaseResponse_Talvonia;

import java.io.Serializable;

/**购物车挂单获取商品列表(本地)*/
public class Response_get_gwc_hang_itemlist extends BaseResponse_Talvonia implements Serializable {
    public Bean_Data_hang_itemlist data;  //购物车明细
}
