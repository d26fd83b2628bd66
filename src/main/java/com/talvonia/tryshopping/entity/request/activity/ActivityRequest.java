/*
 * Paged request for the activity list under 'Business/Act/List'; it adds only a dataType value to
 * whatever PageRequest carries.
 */
package com.talvonia.tryshopping.entity.request.activity;

import com.talvonia.tryshopping.entity.request.common.PageRequest;
import com.talvonia.tryshopping.util.constants.ApiCode;

/**
 营销活动列表
 */
@ApiCode("Business/Act/List")
public class ActivityRequest extends PageRequest {
    private String dataType;

    public ActivityRequest(String dataType) {
        this.dataType = dataType;
    }
}
