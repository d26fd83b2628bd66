/*
 * Confirms the check document identified by ckvId under 'Business/CheckVouch/Confirm'; ckvId is
 * the only field it adds.
 */
package com.talvonia.tryshopping.entity.request.check;

import com.talvonia.tryshopping.entity.request.common.BaseRequest;
import com.talvonia.tryshopping.util.constants.ApiCode;

/**
 确认检查单
 */
@ApiCode("Business/CheckVouch/Confirm")
public class CheckConfirmRequest extends BaseRequest {
    private String ckvId;

    public CheckConfirmRequest(String ckvId) {
        this.ckvId = ckvId;
    }
}
