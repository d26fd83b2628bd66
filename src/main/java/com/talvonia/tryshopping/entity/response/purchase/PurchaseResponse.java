/*
 * Holds one page of PurchaseBean rows in DataLine, with paging from PageResponse. It is
 * getter-only, so DataLine is null unless filled externally.
 */
package com.talvonia.tryshopping.entity.response.purchase;

import com.talvonia.tryshopping.entity.model.purchase.PurchaseBean;
import com.talvonia.tryshopping.entity.response.common.PageResponse;

import java.util.List;

public class PurchaseResponse extends PageResponse {

    private List<PurchaseBean> DataLine;

    public List<PurchaseBean> getDataLine() {
        return DataLine;
    }
}
