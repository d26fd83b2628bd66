/*
 * Here DataLine is a single SupplierDetailBean, not a list. It has no setter and is null unless
 * filled from outside.
 */
package com.talvonia.tryshopping.entity.response.purchase;

import com.talvonia.tryshopping.entity.model.purchase.SupplierDetailBean;
import com.talvonia.tryshopping.entity.response.common.BaseResponse;

public class SupplierDetailResponse extends BaseResponse {

    private SupplierDetailBean DataLine;

    public SupplierDetailBean getDataLine() {
        return DataLine;
    }

}
