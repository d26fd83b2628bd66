/*
 * Confirms the products chosen from the order-level exchange list in a single productList.
 */
package com.talvonia.tryshopping.xsdkoperation.bean.gwc;

import hyl.xreabam_operation_api.base.entity.BaseRequest_TokenId_Talvonia;

import java.util.List;

/** 换购确认选中的商品列表接口：pos.shopCart.orderQuickExchangeListChoose */
public class Request_select_gwc_order_cuxiaohuangouItem extends BaseRequest_TokenId_Talvonia {

    public List<Bean_ProductList_order_cuxiao_huangouItem> productList;//[Y]	被选中的商品列表
}
