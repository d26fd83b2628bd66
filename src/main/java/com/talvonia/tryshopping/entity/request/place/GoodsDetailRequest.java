/*
 * Product-detail lookup by item ID, with an optional in-cart flag and source type held as public
 * fields.
 */
package com.talvonia.tryshopping.entity.request.place;

import com.talvonia.tryshopping.entity.request.common.BaseRequest;
import com.talvonia.tryshopping.util.constants.ApiCode;

@ApiCode("Product/GetProductDetail")//商品详情 Product/GetProductDetail
public class GoodsDetailRequest extends BaseRequest
{
    /**
     * No constructor sets sourceType, so it stays null unless the public field is assigned
     * directly.
     */
    public String sourceType;//(非必填:1存在于购物车 2密采订单/采购单 3扫描枪 0其他来源)
    public String itemId;//(必填)
    public String isShopCart;//(非必填:Y存在于购物车 N查询整个系统)

    public GoodsDetailRequest()
    {
    }

    public GoodsDetailRequest(String itemId, String isShopCart)
    {
        this.itemId = itemId;
        this.isShopCart = isShopCart;
    }

    /**
     * Leaves isShopCart null, unlike the two-argument form.
     */
    public GoodsDetailRequest(String itemId)
    {
        this.itemId = itemId;
    }
}
