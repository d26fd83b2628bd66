/*
 * Holds the data for adding a shelf under the ApiCode "Business/Shelf/Add": a shelf type, a whsId,
 * a remark and the StockUpBean item list. The only constructor sets all four, and there are no
 * setters.
 */
package com.talvonia.tryshopping.entity.request.stock;

import com.talvonia.tryshopping.entity.model.stock.StockUpBean;
import com.talvonia.tryshopping.entity.request.common.BaseRequest;
import com.talvonia.tryshopping.util.constants.ApiCode;

import java.util.List;

@ApiCode("Business/Shelf/Add")
public class AddDisplayRequest extends BaseRequest {
    private String shelfType;
    private String  whsId;
    private String remark;
    private List<StockUpBean> itemList;

    public AddDisplayRequest(String shelfType, String whsId, String remark, List<StockUpBean> itemList) {
        this.shelfType = shelfType;
        this.whsId = whsId;
        this.remark = remark;
        this.itemList = itemList;
    }
}
