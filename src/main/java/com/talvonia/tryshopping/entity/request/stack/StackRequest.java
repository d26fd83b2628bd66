/*
 * Paged request adding no fields to PageRequest, so only its @ApiCode value differs from other
 * paged requests.
 */
package com.talvonia.tryshopping.entity.request.stack;

import com.talvonia.tryshopping.entity.request.common.PageRequest;
import com.talvonia.tryshopping.util.constants.ApiCode;

@ApiCode("Business/Combination/List")
public class StackRequest extends PageRequest {
    public StackRequest() {
    }
}
