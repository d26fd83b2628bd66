/*
 * Selects or deselects every cart line at once. According to the field note, any isSelect value
 * other than Y counts as deselect.
 */
package com.talvonia.tryshopping.entity.request.place;

import com.talvonia.tryshopping.entity.request.common.BaseRequest;
import com.talvonia.tryshopping.util.constants.ApiCode;

@ApiCode("Business/ShopCart/SelAll")//购物车全选 Business/ShopCart/SelAll
public class ShopCartSelectRequest extends BaseRequest
{
    private String isSelect;//(必填:Y是  其他否，只要不是Y，认为否)

    public ShopCartSelectRequest(String isSelect)
    {
        this.isSelect = isSelect;
    }
}
