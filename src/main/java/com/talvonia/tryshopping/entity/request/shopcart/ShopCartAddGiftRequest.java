/*
 * Request for a shop cart entry in one of two shapes: a single item given by specId and pid, or a
 * whole set given by planId with its suit items. Each constructor fills only its own shape's
 * fields plus shopCartId, and every other field stays null.
 */
package com.talvonia.tryshopping.entity.request.shopcart;

import com.talvonia.tryshopping.entity.model.shopcart.RequestCombiItemsBean;
import com.talvonia.tryshopping.entity.model.shopcart.RequestSuitBean;
import com.talvonia.tryshopping.entity.request.common.BaseRequest;
import com.talvonia.tryshopping.util.constants.ApiCode;

import java.util.List;

@ApiCode("Business/ShopCart/AddGift")
public class ShopCartAddGiftRequest extends BaseRequest {
    private List<RequestCombiItemsBean> combiItems;
    private String shopCartId;
    private String specId;
    private String pid;
    private String planId;
    private List<RequestSuitBean> suitItems;

    // 单品
    public ShopCartAddGiftRequest(String shopCartId, String specId, String pid) {
        this.shopCartId = shopCartId;
        this.specId = specId;
        this.pid = pid;
    }

    // 整套
    public ShopCartAddGiftRequest(String shopCartId, String planId, List<RequestSuitBean> suitItems) {
        this.shopCartId = shopCartId;
        this.planId = planId;
        this.suitItems = suitItems;
    }
}
