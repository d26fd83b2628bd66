/*
 * Paged request carrying only an itemKey, without the level fields or sword.
 */
package com.talvonia.tryshopping.xsdkoperation.bean.dinghuo.shoppingcart_dinghuo;

import hyl.xreabam_operation_api.base.entity.BaseRequest_Page_Talvonia;

public class Request_listShoppingcartGiftForDinghuo_p007 extends BaseRequest_Page_Talvonia {
    public String itemKey;
}
