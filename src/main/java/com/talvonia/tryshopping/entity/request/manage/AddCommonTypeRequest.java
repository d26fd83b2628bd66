/*
 * Pairs the current option name with the new category content for Common/AppCode/Add; the
 * constructor sets both, and the class declares no setter.
 */
package com.talvonia.tryshopping.entity.request.manage;

import com.talvonia.tryshopping.entity.request.common.BaseRequest;
import com.talvonia.tryshopping.util.constants.ApiCode;

/**
 * - 新增：Common/AppCode/Add
 */
@ApiCode("Common/AppCode/Add")
public class AddCommonTypeRequest extends BaseRequest {

    private String optionName;//当期类别
    private String content;//新增类别

    public AddCommonTypeRequest(String optionName, String content) {
        this.optionName = optionName;
        this.content = content;
    }
}
