/*
 * Holds the inputs for adding one purchase order, tagged with the ApiCode "Business/POrder/Add".
 * It has the same five fields as the arrival request, but its item lines are StockUpBean.
 */
package com.talvonia.tryshopping.entity.request.purchase;

import com.talvonia.tryshopping.entity.model.stock.StockUpBean;
import com.talvonia.tryshopping.entity.request.common.BaseRequest;
import com.talvonia.tryshopping.util.constants.ApiCode;

import java.util.List;

/**
 * 采购单
 */
@ApiCode("Business/POrder/Add")
public class AddPurchaseRequest extends BaseRequest {
    private String whsId;
    private String supplierId;
    private String deliveryDate;
    private String remark;
    private List<StockUpBean> itemList;

    /**
     * Assigns each argument unchecked. A null or empty itemList is stored as is, and deliveryDate
     * is whatever text the caller passes.
     */
    public AddPurchaseRequest(String whsId, String supplierId, String deliveryDate, String remark, List<StockUpBean> itemList) {
        this.whsId = whsId;
        this.supplierId = supplierId;
        this.deliveryDate = deliveryDate;
        this.remark = remark;
        this.itemList = itemList;
    }
}
