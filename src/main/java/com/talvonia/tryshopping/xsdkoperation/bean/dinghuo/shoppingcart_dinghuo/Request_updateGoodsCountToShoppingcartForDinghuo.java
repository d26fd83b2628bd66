/*
 * Request body that sends count updates as one list of item beans rather than single itemKey, unit
 * and quantity fields.
 */
package com.talvonia.tryshopping.xsdkoperation.bean.dinghuo.shoppingcart_dinghuo;

import hyl.xreabam_operation_api.base.entity.BaseRequest_TokenId_Talvonia;

import java.util.List;

public class Request_updateGoodsCountToShoppingcartForDinghuo extends BaseRequest_TokenId_Talvonia{


    public List<Bean_UpdateRequestList_shoppingcart_item_dinghuo> updateRequestList;
}
