/*
 * Same optionName lookup on 'System/AppCodes' as CommonTypeRequest, but built on PageRequest
 * instead of BaseRequest.
 */
package com.talvonia.tryshopping.entity.request.common;

import com.talvonia.tryshopping.util.constants.ApiCode;

@ApiCode("System/AppCodes")
public class DocTypeRequest extends PageRequest {
    private String optionName;

    public DocTypeRequest(String optionName) {
        this.optionName = optionName;
    }
}
