/*
 * Request body that sends remarks for many lines at once as a list of remark beans.
 */
package com.talvonia.tryshopping.xsdkoperation.bean.dinghuo.shoppingcart_dinghuo;

import hyl.xreabam_operation_api.base.entity.BaseRequest_TokenId_Talvonia;

import java.util.List;

public class Request_updateShoppingcartItemsRemarkForDinghuo extends BaseRequest_TokenId_Talvonia {
    public List<Bean_ProductRemarks_itemRemark> productRemarks;
}
