/*
 * Sends the StockUpBean items for the stock-in step of allot order orderId, with a remark, under
 * 'Allot/Order/WhsIn'; it has the same shape as the WhsOut request and differs only in API code.
 */
package com.talvonia.tryshopping.entity.request.allot;

import com.talvonia.tryshopping.entity.model.stock.StockUpBean;
import com.talvonia.tryshopping.entity.request.common.BaseRequest;
import com.talvonia.tryshopping.util.constants.ApiCode;

import java.util.List;

/*
 调拨入库
 */
@ApiCode("Allot/Order/WhsIn")
public class AllotOrderWhsInRequest extends BaseRequest {
    private String orderId;
    private String remark;
    private List<StockUpBean> items;

    public AllotOrderWhsInRequest(String orderId, String remark, List<StockUpBean> items) {
        this.orderId = orderId;
        this.remark = remark;
        this.items = items;
    }
}
