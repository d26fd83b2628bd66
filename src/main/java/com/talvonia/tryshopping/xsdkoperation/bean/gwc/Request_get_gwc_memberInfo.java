/*
 * Pairs a cart key with a member id to load that member's attributes for the cart.
 */
package com.talvonia.tryshopping.xsdkoperation.bean.gwc;

import hyl.xreabam_operation_api.base.entity.BaseRequest_TokenId_Talvonia;

/** shoppingCart.getMemberAttr */
public class Request_get_gwc_memberInfo extends BaseRequest_TokenId_Talvonia {

    public String shopCartKey;//    [Y]	购物车Key
    public String memberId;//    [Y]	会员id
}
