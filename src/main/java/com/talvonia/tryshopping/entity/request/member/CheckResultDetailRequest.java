/*
 * Holds the report id for BodyCheck/CheckResult/Detail; the constructor is the only place in the
 * class that sets it.
 */
package com.talvonia.tryshopping.entity.request.member;

import com.talvonia.tryshopping.entity.request.common.BaseRequest;
import com.talvonia.tryshopping.util.constants.ApiCode;

@ApiCode("BodyCheck/CheckResult/Detail")
public class CheckResultDetailRequest extends BaseRequest {

    private String reportId;

    public CheckResultDetailRequest(String reportId) {
        this.reportId = reportId;
    }
}
