/*
 * Paged request for task reminders that adds nothing to PageRequest beyond its ApiCode value.
 */
package com.talvonia.tryshopping.entity.request;

import com.talvonia.tryshopping.entity.request.common.PageRequest;
import com.talvonia.tryshopping.util.constants.ApiCode;

@ApiCode("MsgCenter/TaskRemind/List")
public class TaskIndexRequest extends PageRequest{
    public TaskIndexRequest() {
    }
}
