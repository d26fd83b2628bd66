/*
 * Paged request tagged with ApiCode "Discover/MCircle/My", with no fields beyond those of
 * PageRequest.
 */
package com.talvonia.tryshopping.entity.request.mine;

import com.talvonia.tryshopping.entity.request.common.PageRequest;
import com.talvonia.tryshopping.util.constants.ApiCode;

@ApiCode("Discover/MCircle/My")
public class MyTopicRequest extends PageRequest {

    public MyTopicRequest() {
    }
}
