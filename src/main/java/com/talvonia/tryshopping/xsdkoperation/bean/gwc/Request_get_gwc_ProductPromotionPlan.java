/*
 * Names a cart line by itemKey and spec in order to fetch the promotion plans that apply to it.
 */
package com.talvonia.tryshopping.xsdkoperation.bean.gwc;

import hyl.xreabam_operation_api.base.entity.BaseRequest_TokenId_Talvonia;

/** shopCart/ProductPromotionPlan */
public class Request_get_gwc_ProductPromotionPlan extends BaseRequest_TokenId_Talvonia {

    public String specId;//    [Y]	规格编码
    public String itemKey;//    [Y]	商品Key
}
