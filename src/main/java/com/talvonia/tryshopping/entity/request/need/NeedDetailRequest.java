/*
 * Asks the Business/NeedOrder/Detail route for one need order, identified only by the id given to
 * the constructor.
 */
package com.talvonia.tryshopping.entity.request.need;

import com.talvonia.tryshopping.entity.request.common.BaseRequest;
import com.talvonia.tryshopping.util.constants.ApiCode;

@ApiCode("Business/NeedOrder/Detail")
public class NeedDetailRequest extends BaseRequest {
    private String needId;

    public NeedDetailRequest(String needId) {
        this.needId = needId;
    }
}
