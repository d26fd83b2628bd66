/*
 * Paged request that uses the same ApiCode value as EditCommonTypeRequest but carries only
 * optionName, which picks the tag group per the field note.
 */
package com.talvonia.tryshopping.entity.request.manage;

import com.talvonia.tryshopping.entity.request.common.PageRequest;
import com.talvonia.tryshopping.util.constants.ApiCode;

/**
 * - 编辑：System/AppCodes
 */
@ApiCode("System/AppCodes")
public class EditLabelRequest extends PageRequest {

    private String optionName;//标签：RTAG（标签） PTAG(商品标签)  MTAG（会员标签）

    public EditLabelRequest(String optionName) {
        this.optionName = optionName;
    }
}
