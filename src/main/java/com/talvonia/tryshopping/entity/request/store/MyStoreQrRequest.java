/*
 * Request tagged with an ApiCode value; it carries only the company ID given to its constructor,
 * which has no getter.
 */
package com.talvonia.tryshopping.entity.request.store;

import com.talvonia.tryshopping.entity.request.common.BaseRequest;
import com.talvonia.tryshopping.util.constants.ApiCode;

@ApiCode("Company/GetCompanyQrCode")
public class MyStoreQrRequest extends BaseRequest {

    private String companyID;

    public MyStoreQrRequest(String companyID) {
        this.companyID = companyID;
    }
}
