/*
 * Paged request for cart contents that holds an optional member ID. Paging comes from PageRequest,
 * and the no-argument constructor leaves memberId null.
 */
package com.talvonia.tryshopping.entity.request.place;

import com.talvonia.tryshopping.entity.request.common.PageRequest;
import com.talvonia.tryshopping.util.constants.ApiCode;

@ApiCode("Business/ShopCart/Detail")//购物车商品列表 Business/ShopCart/Detail
public class ShopCartIndexRequest extends PageRequest
{
    private String memberId;

    public ShopCartIndexRequest(String memberId)
    {
        this.memberId = memberId;
    }

    public ShopCartIndexRequest()
    {
    }
}
