/*
 * Request holding a single cbId. The only constructor requires that argument, though a null value
 * is accepted as is.
 */
package com.talvonia.tryshopping.entity.request.stack;

import com.talvonia.tryshopping.entity.request.common.BaseRequest;
import com.talvonia.tryshopping.util.constants.ApiCode;

@ApiCode("Business/Combination/Detail")
public class StackDetailRequest extends BaseRequest {
    private String cbId;

    public StackDetailRequest(String cbId) {
        this.cbId = cbId;
    }
}
