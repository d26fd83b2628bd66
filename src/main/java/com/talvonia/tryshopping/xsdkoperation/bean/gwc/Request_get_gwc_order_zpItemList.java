/*
 * Paged order-level gift choice list; it takes no item key, only an optional search word beside
 * the paging fields.
 */
package com.talvonia.tryshopping.xsdkoperation.bean.gwc;

import hyl.xreabam_operation_api.base.entity.BaseRequest_Page_Talvonia;

/** 线下单手动选择赠品列表接口: 根据商品Key获取赠送商品列表: pos.shopCart.orderChooseList */
public class Request_get_gwc_order_zpItemList extends BaseRequest_Page_Talvonia {

    public String sword;//    [N]	编码或者名称或助记符
}
