/*
 * Submits the combo sub-products chosen for a main cart line, together with the main quantity and
 * a customSuitPrice.
 */
package com.talvonia.tryshopping.xsdkoperation.bean.gwc;

import hyl.xreabam_operation_api.base.entity.BaseRequest_TokenId_Talvonia;

import java.util.List;

/** 选择组合品, 购物车选择组合商品接口: 管理组合商品：shopCartSuitChooseComboItemNew */
public class Request_select_gwc_zhuheItem extends BaseRequest_TokenId_Talvonia {

    /**
     * Unlike the other fields, this one carries no required marker; as a double it reads 0.0 when
     * left unset.
     */
    public double customSuitPrice;
    public String itemKey;//   [Y]主商品id
    public List<Bean_ProductList_zhuheItem> productList;//   [Y]选中的组合子商品列表  //封装 Bom里已经选中的商品, 后台内部没有对它进行分类
    public double quantity;//   [Y]主商品数量
}
