/*
 * Carries only the ckvId of one stock check under the ApiCode "Business/CheckVouch/Detail", set
 * once by its sole constructor.
 */
package com.talvonia.tryshopping.entity.request.stock;

import com.talvonia.tryshopping.entity.request.common.BaseRequest;
import com.talvonia.tryshopping.util.constants.ApiCode;

//盘点详情
@ApiCode("Business/CheckVouch/Detail")
public class CheckListDetailRequest extends BaseRequest {

    private String ckvId;

    public CheckListDetailRequest(String ckvId) {
        this.ckvId = ckvId;
    }
}
