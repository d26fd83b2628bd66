/*
 * Carries one category edit for System/AppCodes. Per the field notes, editType selects add, rename
 * or delete. Code names the target category, and content holds the comma-separated names.
 */
package com.talvonia.tryshopping.entity.request.manage;

import com.talvonia.tryshopping.entity.request.common.BaseRequest;
import com.talvonia.tryshopping.util.constants.ApiCode;

/**
 * - 编辑：System/AppCodes
 */
@ApiCode("System/AppCodes")
public class EditCommonTypeRequest extends BaseRequest {

    private String editType;//1.新增类别 2.编辑类别名称 3.删除类别
    private String code;//类别code（编辑和删除时需要）

    private String optionName;//类型名称
    private String content;//编辑时新增类别（用,分隔多个类别名称）


    /**
     * All four values are stored as given; nothing checks that code is present for a rename or
     * delete.
     */
    public EditCommonTypeRequest(String editType, String code, String optionName, String content) {
        this.editType = editType;
        this.code = code;
        this.optionName = optionName;
        this.content = content;
    }
}
