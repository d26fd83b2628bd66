/*
 * Wraps a single CompanyBean for reading. getCompanyAuthInfo returns null when the field was never
 * set.
 */
package com.talvonia.tryshopping.entity.response;

import com.talvonia.tryshopping.entity.model.CompanyBean;
import com.talvonia.tryshopping.entity.response.common.BaseResponse;

public class GetCompanyInfoResponse extends BaseResponse {

    private CompanyBean companyAuthInfo;

    public CompanyBean getCompanyAuthInfo() {
        return companyAuthInfo;
    }
}
