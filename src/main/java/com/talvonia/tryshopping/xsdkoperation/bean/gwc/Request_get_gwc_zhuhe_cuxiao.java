/*
 * Names one cart line by itemKey to fetch its combination-promotion bom list.
 */
package com.talvonia.tryshopping.xsdkoperation.bean.gwc;

import hyl.xreabam_operation_api.base.entity.BaseRequest_TokenId_Talvonia;

/** 接口: 获取组合促销的bom列表信息: pos.shopCart.shopItemSuit */
public class Request_get_gwc_zhuhe_cuxiao extends BaseRequest_TokenId_Talvonia {

    public String itemKey;//   [Y]   商品id
}
