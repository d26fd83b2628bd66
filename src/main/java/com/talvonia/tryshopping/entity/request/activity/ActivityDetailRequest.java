/*
 * Request for one activity's detail, keyed only by actID and sent under the 'Business/Act/Detail'
 * API code.
 */
package com.talvonia.tryshopping.entity.request.activity;

import com.talvonia.tryshopping.entity.request.common.BaseRequest;
import com.talvonia.tryshopping.util.constants.ApiCode;

@ApiCode("Business/Act/Detail")
public class ActivityDetailRequest extends BaseRequest {
    private String actID;

    public ActivityDetailRequest(String actID) {
        this.actID = actID;
    }
}
