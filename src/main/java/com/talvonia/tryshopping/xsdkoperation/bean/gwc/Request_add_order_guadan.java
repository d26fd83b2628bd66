/*
 * Names, through shopCartKey, the cart to park in temporary storage; the base request adds the
 * token fields.
 */
package com.talvonia.tryshopping.xsdkoperation.bean.gwc;

import hyl.xreabam_operation_api.base.entity.BaseRequest_TokenId_Talvonia;

/** 线下单点击暂存按钮 : 保存购物车【暂存】接口: pos.shopCart.saveCartTmpCompanyCart */
public class Request_add_order_guadan extends BaseRequest_TokenId_Talvonia {
    public String shopCartKey;//    [Y]	购物车标识
}
