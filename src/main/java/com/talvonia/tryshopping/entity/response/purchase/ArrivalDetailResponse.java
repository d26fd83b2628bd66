/*
 * Pairs one ArrivalDetailBean header in purchase with its PurchaseDetailItem lines. Both fields
 * are getter-only, so they stay null unless filled from outside. purchaseItem is typed as
 * ArrayList, not List.
 */
package com.talvonia.tryshopping.entity.response.purchase;

import com.talvonia.tryshopping.entity.model.purchase.ArrivalDetailBean;
import com.talvonia.tryshopping.entity.model.purchase.PurchaseDetailItem;
import com.talvonia.tryshopping.entity.response.common.BaseResponse;

import java.util.ArrayList;

public class ArrivalDetailResponse extends BaseResponse {

    private ArrivalDetailBean purchase;

    private ArrayList<PurchaseDetailItem> purchaseItem;

    public ArrayList<PurchaseDetailItem> getPurchaseItem() {
        return purchaseItem;
    }

    public ArrivalDetailBean getPurchase() {
        return purchase;
    }

}
