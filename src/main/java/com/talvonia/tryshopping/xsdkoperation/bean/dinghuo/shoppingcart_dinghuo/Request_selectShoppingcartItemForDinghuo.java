/*
 * Request body that marks one cart line, found by itemKey, with an int selection flag that
 * defaults to 0 if never set.
 */
package com.talvonia.tryshopping.xsdkoperation.bean.dinghuo.shoppingcart_dinghuo;

import hyl.xreabam_operation_api.base.entity.BaseRequest_TokenId_Talvonia;

public class Request_selectShoppingcartItemForDinghuo extends BaseRequest_TokenId_Talvonia {
    public String itemKey;
    /**
     * 是否是选中,0未选中1选中
     */
    public int selectedStatus;

}
