/*
 * Fieldless request for the company authentication info; only its ApiCode value sets it apart.
 */
package com.talvonia.tryshopping.entity.request;

import com.talvonia.tryshopping.entity.request.common.BaseRequest;
import com.talvonia.tryshopping.util.constants.ApiCode;

@ApiCode("System/GetCompanyAuthInfo")
public class GetCompanyInfoRequest extends BaseRequest {
    public GetCompanyInfoRequest() {
    }
}
