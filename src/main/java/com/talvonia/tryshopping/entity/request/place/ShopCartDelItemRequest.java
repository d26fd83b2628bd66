/*
 * Removes cart entries either all at once or by the listed cart IDs, depending on the isClear
 * flag.
 */
package com.talvonia.tryshopping.entity.request.place;

import com.talvonia.tryshopping.entity.request.common.BaseRequest;
import com.talvonia.tryshopping.util.constants.ApiCode;

import java.util.List;

@ApiCode("Business/ShopCart/Remove")//删除商品 Business/ShopCart/Remove
public class ShopCartDelItemRequest extends BaseRequest
{
    private String isClear;//(必填:Y清空所有商品  N按条件清空)
    private List<String> shopCartIds;//(必填)


    public ShopCartDelItemRequest(List<String> shopCartIds, String isClear)
    {
        this.shopCartIds = shopCartIds;
        this.isClear = isClear;
    }

    /**
     * Leaves shopCartIds null, which matches the documented Y case that clears everything and
     * needs no IDs.
     */
    public ShopCartDelItemRequest(String isClear)
    {
        this.isClear = isClear;
    }
}
