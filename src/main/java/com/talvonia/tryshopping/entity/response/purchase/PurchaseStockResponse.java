/*
 * Holds one page of PurchaseStockBean rows in DataLine, with paging inherited from PageResponse.
 * It is getter-only, so DataLine is null unless filled externally.
 */
package com.talvonia.tryshopping.entity.response.purchase;

import com.talvonia.tryshopping.entity.model.purchase.PurchaseStockBean;
import com.talvonia.tryshopping.entity.response.common.PageResponse;

import java.util.List;

public class PurchaseStockResponse extends PageResponse {

    private List<PurchaseStockBean> DataLine;

    public List<PurchaseStockBean> getDataLine() {
        return DataLine;
    }
}
