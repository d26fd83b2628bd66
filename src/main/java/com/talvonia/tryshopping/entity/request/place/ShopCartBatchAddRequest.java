/*
 * Adds several ShopCartAddBean items to the cart in one request. An operation mode accompanies the
 * list, and its documented values cover a no-stock option and select-or-overwrite ordering.
 */
package com.talvonia.tryshopping.entity.request.place;

import com.talvonia.tryshopping.entity.model.place.ShopCartAddBean;
import com.talvonia.tryshopping.entity.request.common.BaseRequest;
import com.talvonia.tryshopping.util.constants.ApiCode;

import java.util.List;

@ApiCode("Business/ShopCart/BatchAdd")//批量加入购物车 Business/ShopCart/BatchAdd
public class ShopCartBatchAddRequest extends BaseRequest
{
    //操作类型(无库存选项XX_NoStock 99选择或覆盖下单)
    private String optMode;
    //商品列表
    private List<ShopCartAddBean> itemList;

    /**
     * The list is stored by reference, not copied.
     */
    public ShopCartBatchAddRequest(String optMode, List<ShopCartAddBean> itemList)
    {
        this.optMode = optMode;
        this.itemList = itemList;
    }
}
