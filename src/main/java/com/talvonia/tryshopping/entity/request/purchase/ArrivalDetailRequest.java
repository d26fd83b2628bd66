/*
 * Wraps a single purchaseId under the ApiCode "Business/Purchase/Detail".
 */
package com.talvonia.tryshopping.entity.request.purchase;

import com.talvonia.tryshopping.entity.request.common.BaseRequest;
import com.talvonia.tryshopping.util.constants.ApiCode;

@ApiCode("Business/Purchase/Detail")
public class ArrivalDetailRequest extends BaseRequest {
    private String purchaseId;

    public ArrivalDetailRequest(String purchaseId) {
        this.purchaseId = purchaseId;
    }
}
