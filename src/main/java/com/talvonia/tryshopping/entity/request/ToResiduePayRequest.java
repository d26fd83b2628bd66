/*
 * Asks about the remaining payment on an order. The one-argument constructor leaves docType null,
 * while the two-argument one also sets the document type.
 */
package com.talvonia.tryshopping.entity.request;

import com.talvonia.tryshopping.entity.request.common.BaseRequest;
import com.talvonia.tryshopping.util.constants.ApiCode;

@ApiCode("Business/Order/ToResiduePay")
public class ToResiduePayRequest extends BaseRequest {
    private String orderId;
    private String docType;
    public ToResiduePayRequest(String orderId) {
        this.orderId = orderId;
    }
    public ToResiduePayRequest(String orderId, String docType) {
        this.orderId = orderId;
        this.docType=docType;
    }
}
