/*
 * Holds the address id to mark as default for Business/Member/setDefaultAddress; only the
 * constructor sets it.
 */
package com.talvonia.tryshopping.entity.request.member;

import com.talvonia.tryshopping.entity.request.common.BaseRequest;
import com.talvonia.tryshopping.util.constants.ApiCode;

@ApiCode("Business/Member/setDefaultAddress")
public class AddressManageDefaultRequest extends BaseRequest {

    private String addressId;//要设置为默认的地址id：addressId

    public AddressManageDefaultRequest(String addressId) {
        this.addressId = addressId;
    }
}
