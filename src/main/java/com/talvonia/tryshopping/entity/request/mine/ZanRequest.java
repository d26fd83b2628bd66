/*
 * Request tagged with ApiCode "Discover/MCircle/Praise" that carries a single mcId string, set
 * through the constructor.
 */
package com.talvonia.tryshopping.entity.request.mine;

import com.talvonia.tryshopping.entity.request.common.BaseRequest;
import com.talvonia.tryshopping.util.constants.ApiCode;

@ApiCode("Discover/MCircle/Praise")
public class ZanRequest extends BaseRequest {

    private String mcId;

    public ZanRequest(String mcId) {
        this.mcId = mcId;
    }
}
