/*
 * Request tagged with ApiCode "Common/ToBindCompany" that carries only a phone string, fixed at
 * construction.
 */
package com.talvonia.tryshopping.entity.request.mine;

import com.talvonia.tryshopping.entity.request.common.BaseRequest;
import com.talvonia.tryshopping.util.constants.ApiCode;

@ApiCode("Common/ToBindCompany")
public class BindCompanyRequest extends BaseRequest {

    private String phone;

    public BindCompanyRequest(String phone) {
        this.phone = phone;
    }
}
