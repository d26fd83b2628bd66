/*
 * Submits, for one main cart line, the bound combination-promotion items chosen for it.
 */
package com.talvonia.tryshopping.xsdkoperation.bean.gwc;

import hyl.xreabam_operation_api.base.entity.BaseRequest_TokenId_Talvonia;

import java.util.List;

/** 选择组合品, 购物车选择组合商品接口 */
public class Request_select_gwc_zhuhe_cuxiao_Item extends BaseRequest_TokenId_Talvonia {

    public String itemKey;//   [Y]主商品id
    public List<Bean_ProductList_zhuhe_cuxiao_item> productList;//   [Y]绑定项信息；json
}
