/*
 * Asks for system adverts for one ad site, named by the string passed to the constructor.
 */
package com.talvonia.tryshopping.entity.request;

import com.talvonia.tryshopping.entity.request.common.BaseRequest;
import com.talvonia.tryshopping.util.constants.ApiCode;

@ApiCode("System/SysAdverts")
public class ManageAdvertRequest extends BaseRequest {
    private String adsite;

    public ManageAdvertRequest(String adsite) {
        this.adsite = adsite;
    }
}
