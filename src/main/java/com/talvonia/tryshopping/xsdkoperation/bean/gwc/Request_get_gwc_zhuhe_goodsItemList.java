/*
 * Paged query for the products of one line's combination package, optionally filtered by sword.
 */
package com.talvonia.tryshopping.xsdkoperation.bean.gwc;

import hyl.xreabam_operation_api.base.entity.BaseRequest_Page_Talvonia;

/** 接口: 获取组合包的商品列表信息：pos.shopCart.shopItemSuitItem */
public class Request_get_gwc_zhuhe_goodsItemList extends BaseRequest_Page_Talvonia {

    public String itemKey;//  [Y]商品Key
    public String sword;//  [N]编码或者名称或助记符
}
