package com.talvonia.tryshopping.entity.response.purchase;

import com.talvonia.tryshopping.entity.model.purchase.SupplierBean;
import com.talvonia.tryshopping.entity.response.common.PageResponse;

import java.util.List;

/**
 * Paged list with no setter. It stays null until filled by other means.
 */
public class SupplierResponse extends PageResponse {
    private List<SupplierBean> DataLine;

    public List<SupplierBean> getDataLine() {
        return DataLine;
    }
}
