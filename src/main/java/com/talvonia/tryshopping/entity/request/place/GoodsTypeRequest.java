/*
 * Top-level category request with no fields of its own. It carries the same @ApiCode path as
 * CommonGoodsTypeRequest.
 */
package com.talvonia.tryshopping.entity.request.place;

import com.talvonia.tryshopping.entity.request.common.BaseRequest;
import com.talvonia.tryshopping.util.constants.ApiCode;

@ApiCode("Platform/ProductType/ParentList")//平台商品分类 Platform/ProductType/ParentList
public class GoodsTypeRequest extends BaseRequest
{

}
