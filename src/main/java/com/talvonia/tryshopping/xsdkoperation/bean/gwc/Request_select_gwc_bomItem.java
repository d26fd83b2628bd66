package com.talvonia.tryshopping.xsdkoperation.bean.gwc;

import hyl.xreabam_operation_api.base.entity.BaseRequest_TokenId_Talvonia;

import java.util.List;

/** 线下单gwc选择组合品, 购物车选择组合商品接口: 管理组合商品：shopCartSuitChooseComboItem
 * 线下单gwc del组合品, 购物车选择组合商品接口: 删除组合商品：shopCartSuitDeleteComboItem */
public class Request_select_gwc_bomItem extends BaseRequest_TokenId_Talvonia {

    /**
     * Used for both choosing and deleting combination items; send an empty string for a batch
     * change.
     */
    public String itemKey;//    [Y]商品Key(批量传空字符串)
    public double quantity;//   [Y]数量
    public List<Bean_ProductList_bomItem> productList;//   [Y]数据包[[id1,id2,....]]
}
