/*
 * Paged request for recommendation info that adds nothing to PageRequest beyond its ApiCode value.
 */
package com.talvonia.tryshopping.entity.request;

import com.talvonia.tryshopping.entity.request.common.PageRequest;
import com.talvonia.tryshopping.util.constants.ApiCode;

@ApiCode("MsgCenter/RecommendInfo/List")
public class RecommendIndexRequest extends PageRequest{
    public RecommendIndexRequest() {
    }
}
