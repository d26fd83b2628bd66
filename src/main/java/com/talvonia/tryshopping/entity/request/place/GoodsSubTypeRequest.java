/*
 * Sub-category request that holds only the parent category code, set once by the constructor, for
 * the platform sub-list path.
 */
package com.talvonia.tryshopping.entity.request.place;

import com.talvonia.tryshopping.entity.request.common.BaseRequest;
import com.talvonia.tryshopping.util.constants.ApiCode;

@ApiCode("Platform/ProductType/SubList")//平台商品子分类 Platform/ProductType/SubList
public class GoodsSubTypeRequest extends BaseRequest
{
    private String parentID; //父分类编码

    public GoodsSubTypeRequest(String parentID)
    {
        this.parentID = parentID;
    }
}
