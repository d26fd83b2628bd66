/*
 * Pairs a PurchaseDetailBean header in porder with its PurchaseDetailItem lines in porderItem.
 * Both fields are getter-only and stay null unless filled from outside. The lines use ArrayList,
 * not List.
 */
package com.talvonia.tryshopping.entity.response.purchase;

import com.talvonia.tryshopping.entity.model.purchase.PurchaseDetailBean;
import com.talvonia.tryshopping.entity.model.purchase.PurchaseDetailItem;
import com.talvonia.tryshopping.entity.response.common.BaseResponse;

import java.util.ArrayList;

public class PurchaseDetailResponse extends BaseResponse {

    private PurchaseDetailBean porder;
    private ArrayList<PurchaseDetailItem> porderItem;

    public ArrayList<PurchaseDetailItem> getPorderItem() {
        return porderItem;
    }

    public PurchaseDetailBean getPorder() {
        return porder;
    }

}
