/*
 * Paged request tagged with ApiCode "Discover/Train/MyCollect" that carries only the state
 * inherited from PageRequest.
 */
package com.talvonia.tryshopping.entity.request.mine;

import com.talvonia.tryshopping.entity.request.common.PageRequest;
import com.talvonia.tryshopping.util.constants.ApiCode;

@ApiCode("Discover/Train/MyCollect")
public class MyTrainListRequest extends PageRequest {

    public MyTrainListRequest() {
    }
}
