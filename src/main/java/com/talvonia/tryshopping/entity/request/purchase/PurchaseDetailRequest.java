/*
 * Wraps one porderId under the ApiCode "Business/POrder/Detail".
 */
package com.talvonia.tryshopping.entity.request.purchase;

import com.talvonia.tryshopping.entity.request.common.BaseRequest;
import com.talvonia.tryshopping.util.constants.ApiCode;

@ApiCode("Business/POrder/Detail")
public class PurchaseDetailRequest extends BaseRequest {
    private String porderId;

    public PurchaseDetailRequest(String porderId) {
        this.porderId = porderId;
    }
}
