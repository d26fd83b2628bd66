/*
 * Paged request scoped to one cart line by itemKey, plus the sword string.
 */
package com.talvonia.tryshopping.xsdkoperation.bean.dinghuo.shoppingcart_dinghuo;

import hyl.xreabam_operation_api.base.entity.BaseRequest_Page_Talvonia;

public class Request_listShoppingcartAdditionalItemForDinghuo extends BaseRequest_Page_Talvonia {
    public String itemKey;
    public String sword;
}
