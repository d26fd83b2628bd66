/*
 * Names a cart line and its spec in order to fetch the serial codes held on that line.
 */
package com.talvonia.tryshopping.xsdkoperation.bean.gwc;

import hyl.xreabam_operation_api.base.entity.BaseRequest_TokenId_Talvonia;

/** 接口: shopCart.itemUniqueCodeSet */
public class Request_get_gwc_itemUniqueCodeSet extends BaseRequest_TokenId_Talvonia {

    public String itemKey;//    [Y]	商品Key
    public String specId;//    [Y]	规格编码
}
