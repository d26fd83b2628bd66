/*
 * Request for the product types available when placing an order, filtered by order kind and an
 * operation type. Both values are public and the constructor sets them together.
 */
package com.talvonia.tryshopping.entity.request.place;

import com.talvonia.tryshopping.entity.request.common.BaseRequest;
import com.talvonia.tryshopping.util.constants.ApiCode;

@ApiCode("Business/Order/ProductTypes") //订单商品类型 Business/Order/ProductTypes
public class PlaceOrderTypeRequest extends BaseRequest
{
    //（non非采购订单  purchase采购订单） 目前药房只有一种
    public String filterType;
    //推荐ForMember  可采 DefaultPark
    public String optType;

    public PlaceOrderTypeRequest(String filterType, String optType)
    {
        this.filterType = filterType;
        this.optType = optType;
    }
}
