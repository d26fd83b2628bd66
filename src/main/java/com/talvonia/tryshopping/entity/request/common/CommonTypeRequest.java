/*
 * Asks 'System/AppCodes' for the code list named by optionName; LabelRequest sends the same shape
 * under the same code.
 */
package com.talvonia.tryshopping.entity.request.common;

import com.talvonia.tryshopping.util.constants.ApiCode;

/**
 * 通用类型
 */
@ApiCode("System/AppCodes")
public class CommonTypeRequest extends BaseRequest {

    private String optionName;

    public CommonTypeRequest(String optionName) {
        this.optionName = optionName;
    }

}
