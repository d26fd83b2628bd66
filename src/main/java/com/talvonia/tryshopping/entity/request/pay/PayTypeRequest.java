/*
 * Queries Common/AppCode/PayType, optionally for one device identity.
 */
package com.talvonia.tryshopping.entity.request.pay;

import com.talvonia.tryshopping.entity.request.common.BaseRequest;
import com.talvonia.tryshopping.util.constants.ApiCode;

@ApiCode("Common/AppCode/PayType")
public class PayTypeRequest extends BaseRequest {

    public String equipmentIdentity;

    /**
     * Leaves equipmentIdentity null. As a public field, it can still be set afterwards.
     */
    public PayTypeRequest() {
    }

    public PayTypeRequest(String equipmentIdentity) {
        this.equipmentIdentity = equipmentIdentity;
    }
}
