/*
 * Runs the confirmation step for one service record, identified by the id passed to the
 * constructor.
 */
package com.talvonia.tryshopping.entity.request;

import com.talvonia.tryshopping.entity.request.common.BaseRequest;
import com.talvonia.tryshopping.util.constants.ApiCode;

@ApiCode("Business/Service/ToConfirm")
public class ToServiceConfirmRequest extends BaseRequest {
    private String serviceId;

    public ToServiceConfirmRequest(String serviceId) {
        this.serviceId = serviceId;
    }
}
