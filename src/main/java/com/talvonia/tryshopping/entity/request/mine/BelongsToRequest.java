/*
 * Request tagged with ApiCode "Common/LoginCompanys" that carries one string, sword.
 */
package com.talvonia.tryshopping.entity.request.mine;

import com.talvonia.tryshopping.entity.request.common.BaseRequest;
import com.talvonia.tryshopping.util.constants.ApiCode;

@ApiCode("Common/LoginCompanys")
public class BelongsToRequest extends BaseRequest {

    /**
     * Public, unlike the fields of the sibling requests, so it can be changed after construction.
     */
    public String sword;

    public BelongsToRequest(String sword) {
        this.sword = sword;
    }
}
