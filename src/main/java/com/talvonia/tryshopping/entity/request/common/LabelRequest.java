/*
 * Same optionName request on 'System/AppCodes' as CommonTypeRequest, differing from it only by
 * class name.
 */
package com.talvonia.tryshopping.entity.request.common;

import com.talvonia.tryshopping.util.constants.ApiCode;

/**
 * 标签
 */
@ApiCode("System/AppCodes")
public class LabelRequest extends BaseRequest {

    private String optionName;

    public LabelRequest(String optionName) {
        this.optionName = optionName;
    }

}
