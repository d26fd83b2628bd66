/*
 * Paged request carrying one cbId, which only the constructor sets and nothing in the class
 * changes afterwards.
 */
package com.talvonia.tryshopping.entity.request.stack;

import com.talvonia.tryshopping.entity.request.common.PageRequest;
import com.talvonia.tryshopping.util.constants.ApiCode;

@ApiCode("Business/Combination/ItemList")
public class StackUniRequest extends PageRequest {
    private String cbId;

    public StackUniRequest(String cbId) {
        this.cbId = cbId;
    }
}
