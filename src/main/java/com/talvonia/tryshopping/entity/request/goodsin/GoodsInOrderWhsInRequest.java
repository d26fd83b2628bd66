/*
 * Bundles an order id, a remark and the StockUpBean lines for the GoodsIn/Order/WhsIn call.
 */
package com.talvonia.tryshopping.entity.request.goodsin;

import com.talvonia.tryshopping.entity.model.stock.StockUpBean;
import com.talvonia.tryshopping.entity.request.common.BaseRequest;
import com.talvonia.tryshopping.util.constants.ApiCode;

import java.util.List;

@ApiCode("GoodsIn/Order/WhsIn")
public class GoodsInOrderWhsInRequest extends BaseRequest {

    private String orderId;

    private String remark;

    private List<StockUpBean> items;

    /**
     * The items list is kept by reference rather than copied, so changes the caller makes to it
     * later are visible through this request.
     */
    public GoodsInOrderWhsInRequest(String orderId, String remark, List<StockUpBean> items) {
        this.orderId = orderId;
        this.remark = remark;
        this.items = items;
    }
}
