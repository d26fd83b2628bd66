/*
 * Pairs a TuoHuoDetailBean header in purchaseReturn with PurchaseDetailItem lines, the same line
 * type the purchase and arrival detail responses use. Both fields are getter-only and stay null
 * unless filled from outside.
 */
package com.talvonia.tryshopping.entity.response.purchase;

import com.talvonia.tryshopping.entity.model.purchase.PurchaseDetailItem;
import com.talvonia.tryshopping.entity.model.purchase.TuoHuoDetailBean;
import com.talvonia.tryshopping.entity.response.common.BaseResponse;

import java.util.List;

public class TuoHuoDetailResponse extends BaseResponse {

    private TuoHuoDetailBean purchaseReturn;

    private List<PurchaseDetailItem> purchaseReturnItem;

    public List<PurchaseDetailItem> getPurchaseReturnItem() {
        return purchaseReturnItem;
    }

    public TuoHuoDetailBean getPurchaseReturn() {
        return purchaseReturn;
    }

}
