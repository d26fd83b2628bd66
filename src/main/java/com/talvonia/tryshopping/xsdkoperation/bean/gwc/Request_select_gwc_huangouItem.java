/*
 * Sends, for one cart line, the exchange-purchase products chosen above the price threshold.
 */
package com.talvonia.tryshopping.xsdkoperation.bean.gwc;

import hyl.xreabam_operation_api.base.entity.BaseRequest_TokenId_Talvonia;

import java.util.List;

/** 已选择的需要换购的商品接口 */
public class Request_select_gwc_huangouItem extends BaseRequest_TokenId_Talvonia {
    public String itemKey;//[Y]	商品key
    public List<Bean_ProductList_huangouItem> productList;//	[Y]	超过价格的数据，被选中的商品列表
}
