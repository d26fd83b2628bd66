/*
 * Sets whether one menu function is shown. It sends the function id with an int flag rather than a
 * boolean, and the constructor does not check the flag's range.
 */
package com.talvonia.tryshopping.entity.request;

import com.talvonia.tryshopping.entity.request.common.BaseRequest;
import com.talvonia.tryshopping.util.constants.ApiCode;

@ApiCode("System/SetMenuDisplay")
public class SetMenuDisplayRequest extends BaseRequest {
    private String funId;
    private int isDisplay;

    public SetMenuDisplayRequest(String funId, int isDisplay) {
        this.funId = funId;
        this.isDisplay = isDisplay;
    }
}
