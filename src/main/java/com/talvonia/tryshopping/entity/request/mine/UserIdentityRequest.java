/*
 * Request tagged with ApiCode "Common/UserIdentity" that carries only a scId string, fixed once
 * the constructor runs.
 */
package com.talvonia.tryshopping.entity.request.mine;

import com.talvonia.tryshopping.entity.request.common.BaseRequest;
import com.talvonia.tryshopping.util.constants.ApiCode;

@ApiCode("Common/UserIdentity")
public class UserIdentityRequest extends BaseRequest {

    private String scId;//公司Id

    public UserIdentityRequest(String scId) {
        this.scId = scId;
    }
}
