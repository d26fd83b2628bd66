/*
 * Updates one cart line by shopCartId, holding the quantity, unit deal price and selection flag
 * from a single constructor call.
 */
package com.talvonia.tryshopping.entity.request.place;

import com.talvonia.tryshopping.entity.request.common.BaseRequest;
import com.talvonia.tryshopping.util.constants.ApiCode;

@ApiCode("Business/ShopCart/Modify")//购物车修改 Business/ShopCart/Modify
public class ShopCartModifyRequest extends BaseRequest
{
    //购物车ID
    private String shopCartId;
    //数量(小于1表示无效)
    private int quantity;
    //实际售价(商品单价，小于0表示无效)
    private double dealPrice;
    //是否选中(Y是；其他否中,默认选中)
    private String isSelect;

    /**
     * The field notes treat a quantity below 1 or a dealPrice below 0 as invalid. This class
     * stores both without checking.
     */
    public ShopCartModifyRequest(String shopCartId, int quantity, double dealPrice, String isSelect)
    {
        this.shopCartId = shopCartId;
        this.quantity = quantity;
        this.dealPrice = dealPrice;
        this.isSelect = isSelect;
    }
}
