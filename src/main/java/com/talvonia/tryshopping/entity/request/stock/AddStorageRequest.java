/*
 * Holds the data for adding a WhsIn record under the ApiCode "Business/WhsIn/Add". Its single
 * constructor sets every field, including the StockUpBean item list and the annexs string list. It
 * matches AddOutStorageRequest field for field, except that the type code is whsInTypeCode.
 */
package com.talvonia.tryshopping.entity.request.stock;

import com.talvonia.tryshopping.entity.model.stock.StockUpBean;
import com.talvonia.tryshopping.entity.request.common.BaseRequest;
import com.talvonia.tryshopping.util.constants.ApiCode;

import java.util.List;

@ApiCode("Business/WhsIn/Add")
public class AddStorageRequest extends BaseRequest {
    private String whsInTypeCode;
    private String  whsId;
    private String remark;
    private List<StockUpBean> itemList;
    private List<String> annexs;

    public AddStorageRequest(String whsInTypeCode, String whsId, String remark, List<StockUpBean> itemList, List<String> annexs) {
        this.whsInTypeCode = whsInTypeCode;
        this.whsId = whsId;
        this.remark = remark;
        this.itemList = itemList;
        this.annexs = annexs;
    }
}
