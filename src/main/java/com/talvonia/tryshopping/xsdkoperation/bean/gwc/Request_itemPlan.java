/*
 * Carries one item id to fetch the plan list for that product.
 */
package com.talvonia.tryshopping.xsdkoperation.bean.gwc;

import hyl.xreabam_operation_api.base.entity.BaseRequest_TokenId_Talvonia;

/** 获取商品的方案列表: itemPlan */
public class Request_itemPlan extends BaseRequest_TokenId_Talvonia {
    public String itemId;//	Y	商品id
}
