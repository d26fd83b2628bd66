/*
 * Wraps one purchaseReturnId under the ApiCode "Business/PurchaseReturn/Detail", read by the
 * detail lookup.
 */
package com.talvonia.tryshopping.entity.request.purchase;

import com.talvonia.tryshopping.entity.request.common.BaseRequest;
import com.talvonia.tryshopping.util.constants.ApiCode;

@ApiCode("Business/PurchaseReturn/Detail")
public class TuoHuoDetailRequest extends BaseRequest {
    private String purchaseReturnId;

    public TuoHuoDetailRequest(String purchaseReturnId) {
        this.purchaseReturnId = purchaseReturnId;
    }
}
