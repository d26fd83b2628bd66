/*
 * Names the cart, by shopCartKey, whose member is to be removed.
 */
package com.talvonia.tryshopping.xsdkoperation.bean.gwc;

import hyl.xreabam_operation_api.base.entity.BaseRequest_TokenId_Talvonia;

/** shoppingCart/remove/member 接口 */
public class Request_remove_gwc_memberInfo extends BaseRequest_TokenId_Talvonia {

    public String shopCartKey;//    [Y]	购物车Key
}
