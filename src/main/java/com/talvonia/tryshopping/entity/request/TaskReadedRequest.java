/*
 * Marks one task reminder as read, sending only the reminder id given to the constructor.
 */
package com.talvonia.tryshopping.entity.request;

import com.talvonia.tryshopping.entity.request.common.BaseRequest;
import com.talvonia.tryshopping.util.constants.ApiCode;

@ApiCode("MsgCenter/TaskRemind/Read")
public class TaskReadedRequest extends BaseRequest {
    private String trId;

    public TaskReadedRequest(String trId) {
        this.trId = trId;
    }
}
