/*
 * Carries the data for creating a stock check, tagged with the ApiCode "Business/CheckVouch/Add"
 * and extending BaseRequest. The full constructor fills the warehouse, item type, item list and
 * shelf fields. The one-argument constructor sets only ckvId and leaves the rest null.
 */
package com.talvonia.tryshopping.entity.request.stock;

import com.talvonia.tryshopping.entity.model.stock.StockUpBean;
import com.talvonia.tryshopping.entity.request.common.BaseRequest;
import com.talvonia.tryshopping.util.constants.ApiCode;

import java.util.List;

//新增盘点
@ApiCode("Business/CheckVouch/Add")
public class AddCheckRequest extends BaseRequest {
    private String ckvId;
    private String whsId;
    private String whsName;
    private String itemTypeCode;
    private String itemTypeName;
    /**
     * The constructor stores the caller's list as is, without a copy, so later changes to that
     * list show up in this request.
     */
    private List<StockUpBean> items;
    private String productShelfId;

    public AddCheckRequest(String ckvId, String whsId, String whsName, String itemTypeCode, String itemTypeName, List<StockUpBean> items, String productShelfId) {
        this.ckvId = ckvId;
        this.whsId = whsId;
        this.whsName = whsName;
        this.itemTypeCode = itemTypeCode;
        this.itemTypeName = itemTypeName;
        this.items = items;
        this.productShelfId = productShelfId;
    }

    public AddCheckRequest(String ckvId) {
        this.ckvId = ckvId;
    }
}
