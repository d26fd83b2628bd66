/*
 * Applies custom discounts either to one cart line or, when itemKey is empty and items is an empty
 * list, to the whole cart in batch.
 */
package com.talvonia.tryshopping.xsdkoperation.bean.gwc;

import hyl.xreabam_operation_api.base.entity.BaseRequest_TokenId_Talvonia;

import java.util.List;

/** 选择自定义折扣 */
public class Request_select_gwc_CustomDiscount extends BaseRequest_TokenId_Talvonia {



    public String itemKey;//Y商品Key(批量传空字符串)
    public List<Bean_Items_CustomDiscount> items;//Y数据包[[id1,id2,...]] (批量传空数组)

}
