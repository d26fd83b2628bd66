/*
 * Holds the inputs for adding a record under the ApiCode "Business/PurchaseReturn/Add". It has a
 * warehouse id, a supplier id, a remark and TuoHuoItemUpBean lines, but no delivery date.
 */
package com.talvonia.tryshopping.entity.request.purchase;

import com.talvonia.tryshopping.entity.model.purchase.TuoHuoItemUpBean;
import com.talvonia.tryshopping.entity.request.common.BaseRequest;
import com.talvonia.tryshopping.util.constants.ApiCode;

import java.util.List;

@ApiCode("Business/PurchaseReturn/Add")
public class AddTuoHuoRequest extends BaseRequest {
    private String whsId;
    private String supplierId;
    private String remark;
    private List<TuoHuoItemUpBean> itemList ;

    /**
     * Stores the four values unchecked; itemList is kept by reference and may be null or empty.
     */
    public AddTuoHuoRequest(String whsId, String supplierId, String remark, List<TuoHuoItemUpBean> itemList) {
        this.whsId = whsId;
        this.supplierId = supplierId;
        this.remark = remark;
        this.itemList = itemList;
    }
}
