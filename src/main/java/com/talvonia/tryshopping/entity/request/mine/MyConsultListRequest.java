/*
 * Paged request tagged with ApiCode "Discover/Household/MyCollect", adding no fields beyond
 * PageRequest.
 */
package com.talvonia.tryshopping.entity.request.mine;

import com.talvonia.tryshopping.entity.request.common.PageRequest;
import com.talvonia.tryshopping.util.constants.ApiCode;

@ApiCode("Discover/Household/MyCollect")
public class MyConsultListRequest extends PageRequest {

    public MyConsultListRequest() {
    }
}
