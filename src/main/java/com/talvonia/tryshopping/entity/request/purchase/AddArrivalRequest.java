/*
 * Holds the inputs for adding one arrival record, tagged with the ApiCode "Business/Purchase/Add".
 * The inputs are a warehouse id, a supplier id, a delivery date, a remark and the item lines.
 */
package com.talvonia.tryshopping.entity.request.purchase;

import com.talvonia.tryshopping.entity.model.purchase.ArrivalItemUpBean;
import com.talvonia.tryshopping.entity.request.common.BaseRequest;
import com.talvonia.tryshopping.util.constants.ApiCode;

import java.util.List;

@ApiCode("Business/Purchase/Add")
public class AddArrivalRequest extends BaseRequest {


    private String whsId;
    private String supplierId;
    private String deliveryDate;
    private String remark;
    private List<ArrivalItemUpBean> itemList ;

    /**
     * Stores each argument as given with no checks, so null or empty values pass through.
     * deliveryDate is plain text whose format is left to the caller. itemList is kept by
     * reference, so later edits to the caller's list show here.
     */
    public AddArrivalRequest(String whsId, String supplierId, String deliveryDate, String remark, List<ArrivalItemUpBean> itemList) {
        this.whsId = whsId;
        this.supplierId = supplierId;
        this.deliveryDate = deliveryDate;
        this.remark = remark;
        this.itemList = itemList;
    }
}
