/*
 * Paged request joining the order-gift fields levelId, levelIds and sword with an itemKey naming
 * one cart line.
 */
package com.talvonia.tryshopping.xsdkoperation.bean.dinghuo.shoppingcart_dinghuo;

import hyl.xreabam_operation_api.base.entity.BaseRequest_Page_Talvonia;

import java.util.List;

public class Request_listShoppingcartGiftForDinghuo extends BaseRequest_Page_Talvonia {
    public String itemKey;
    public String levelId;
    public List<String> levelIds;
    public String sword;
}
