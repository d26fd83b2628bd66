/*
 * Wraps one supplierId under the ApiCode "Business/Supplier/Detail".
 */
package com.talvonia.tryshopping.entity.request.purchase;

import com.talvonia.tryshopping.entity.request.common.BaseRequest;
import com.talvonia.tryshopping.util.constants.ApiCode;

@ApiCode("Business/Supplier/Detail")
public class SupplierDetailRequest extends BaseRequest {
    private String supplierId;

    public SupplierDetailRequest(String supplierId) {
        this.supplierId = supplierId;
    }
}
