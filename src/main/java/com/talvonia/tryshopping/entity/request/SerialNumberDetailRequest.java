/*
 * Asks for the detail of one gathering record, identified by the gid string given to the
 * constructor.
 */
package com.talvonia.tryshopping.entity.request;

import com.talvonia.tryshopping.entity.request.common.BaseRequest;
import com.talvonia.tryshopping.util.constants.ApiCode;

@ApiCode("Business/Gathering/Detail")
public class SerialNumberDetailRequest extends BaseRequest {
    private String gid;

    public SerialNumberDetailRequest(String gid) {
        this.gid = gid;
    }
}
