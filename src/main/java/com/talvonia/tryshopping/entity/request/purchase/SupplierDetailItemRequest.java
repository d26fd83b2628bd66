/*
 * Asks for one supplier's trade list by supplierId, tagged with the ApiCode
 * "Business/Supplier/SupplierTradeList". It extends PageRequest rather than BaseRequest.
 */
package com.talvonia.tryshopping.entity.request.purchase;

import com.talvonia.tryshopping.entity.request.common.PageRequest;
import com.talvonia.tryshopping.util.constants.ApiCode;

@ApiCode("Business/Supplier/SupplierTradeList")
public class SupplierDetailItemRequest extends PageRequest {
    private String supplierId;//供应商ID

    public SupplierDetailItemRequest(String supplierId) {
        this.supplierId = supplierId;
    }
}
