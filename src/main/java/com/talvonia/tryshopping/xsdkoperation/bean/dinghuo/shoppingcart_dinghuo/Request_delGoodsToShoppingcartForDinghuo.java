/*
 * Batch form of the single delete request; removeList holds specId and itemKey pairs and stays
 * null, not empty, until assigned.
 */
package com.talvonia.tryshopping.xsdkoperation.bean.dinghuo.shoppingcart_dinghuo;

import hyl.xreabam_operation_api.base.entity.BaseRequest_TokenId_Talvonia;

import java.util.List;

public class Request_delGoodsToShoppingcartForDinghuo extends BaseRequest_TokenId_Talvonia {
    public List<Bean_RemoveList_shoppingcart_dinghuo> removeList;
}
