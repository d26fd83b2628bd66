/*
 * Holds one page of SupplierDetailItem rows in DataLine, with paging inherited from PageResponse.
 * It is getter-only, so DataLine is null unless filled externally.
 */
package com.talvonia.tryshopping.entity.response.purchase;

import com.talvonia.tryshopping.entity.model.purchase.SupplierDetailItem;
import com.talvonia.tryshopping.entity.response.common.PageResponse;

import java.util.List;

public class SupplierDetailItemResponse extends PageResponse {

    private List<SupplierDetailItem> DataLine;

    public List<SupplierDetailItem> getDataLine() {
        return DataLine;
    }
}
