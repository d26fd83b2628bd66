/*
 * Paged order-level exchange list; it takes no item key, only an optional search word beside the
 * paging fields.
 */
package com.talvonia.tryshopping.xsdkoperation.bean.gwc;

import hyl.xreabam_operation_api.base.entity.BaseRequest_Page_Talvonia;

/** 根据商品Key获取换购商品列表：pos.shopCart.orderQuickExchangeList */
public class Request_get_gwc_order_cuxiao_huangouItemList extends BaseRequest_Page_Talvonia {

    public String sword;//    [N]	编码或者名称或助记符
}
