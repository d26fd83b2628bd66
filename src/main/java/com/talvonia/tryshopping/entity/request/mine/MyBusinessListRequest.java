/*
 * Paged request tagged with ApiCode "Discover/Business/MyCollect"; it declares no fields, so it
 * carries only PageRequest state.
 */
package com.talvonia.tryshopping.entity.request.mine;

import com.talvonia.tryshopping.entity.request.common.PageRequest;
import com.talvonia.tryshopping.util.constants.ApiCode;

@ApiCode("Discover/Business/MyCollect")
public class MyBusinessListRequest extends PageRequest {

    public MyBusinessListRequest() {
    }
}
