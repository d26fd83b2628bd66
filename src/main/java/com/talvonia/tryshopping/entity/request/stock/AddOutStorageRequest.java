/*
 * Holds the data for adding a WhsOut record under the ApiCode "Business/WhsOut/Add". Its single
 * constructor sets every field, including the StockUpBean item list and the annexs string list. It
 * matches AddStorageRequest field for field, except that the type code is whsOutTypeCode.
 */
package com.talvonia.tryshopping.entity.request.stock;

import com.talvonia.tryshopping.entity.model.stock.StockUpBean;
import com.talvonia.tryshopping.entity.request.common.BaseRequest;
import com.talvonia.tryshopping.util.constants.ApiCode;

import java.util.List;

@ApiCode("Business/WhsOut/Add")
public class AddOutStorageRequest extends BaseRequest {
    private String whsOutTypeCode;
    private String  whsId;
    private String remark;
    private List<StockUpBean> itemList;
    private List<String> annexs;

    public AddOutStorageRequest(String whsOutTypeCode, String whsId, String remark, List<StockUpBean> itemList, List<String> annexs) {
        this.whsOutTypeCode = whsOutTypeCode;
        this.whsId = whsId;
        this.remark = remark;
        this.itemList = itemList;
        this.annexs = annexs;
    }
}
