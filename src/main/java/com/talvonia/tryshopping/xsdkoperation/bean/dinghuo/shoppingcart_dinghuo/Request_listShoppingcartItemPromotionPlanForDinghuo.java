/*
 * Token request naming one cart line by itemKey and specId, the same pair the delete requests use.
 */
package com.talvonia.tryshopping.xsdkoperation.bean.dinghuo.shoppingcart_dinghuo;

import hyl.xreabam_operation_api.base.entity.BaseRequest_TokenId_Talvonia;

public class Request_listShoppingcartItemPromotionPlanForDinghuo extends BaseRequest_TokenId_Talvonia {
    public String itemKey;
    public String specId;
}
