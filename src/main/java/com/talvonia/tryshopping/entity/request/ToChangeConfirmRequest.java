/*
 * Runs the confirmation step for one refund, identified by the id passed to the constructor.
 */
package com.talvonia.tryshopping.entity.request;

import com.talvonia.tryshopping.entity.request.common.BaseRequest;
import com.talvonia.tryshopping.util.constants.ApiCode;

@ApiCode("Business/Refund/ToConfirm")
public class ToChangeConfirmRequest extends BaseRequest {
    private String refundId;

    public ToChangeConfirmRequest(String refundId) {
        this.refundId = refundId;
    }
}
