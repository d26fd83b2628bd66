/*
 * Request tagged with ApiCode "Common/ChangeLogin" that carries a single scId, which can be set
 * only through the constructor.
 */
package com.talvonia.tryshopping.entity.request.mine;

import com.talvonia.tryshopping.entity.request.common.BaseRequest;
import com.talvonia.tryshopping.util.constants.ApiCode;

@ApiCode("Common/ChangeLogin")
public class ChangeLoginRequest extends BaseRequest {

    private String scId;// "scId": ""//公司Id

    public ChangeLoginRequest(String scId) {
        this.scId = scId;
    }
}
