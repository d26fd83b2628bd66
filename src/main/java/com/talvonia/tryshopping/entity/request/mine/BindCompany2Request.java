/*
 * Request tagged with ApiCode "Common/BindCompany" that carries a scId plus a user's type, type
 * name, name and sex, all as strings.
 */
package com.talvonia.tryshopping.entity.request.mine;

import com.talvonia.tryshopping.entity.request.common.BaseRequest;
import com.talvonia.tryshopping.util.constants.ApiCode;

@ApiCode("Common/BindCompany")
public class BindCompany2Request extends BaseRequest {

    private String scId;
    private String userType;
    private String userName;
    private String sex;
    private String userTypeName;

    /**
     * All five parameters are strings, so their order must match exactly; a swap still compiles.
     */
    public BindCompany2Request(String scId, String userType, String userName, String sex, String userTypeName) {
        this.scId = scId;
        this.userType = userType;
        this.userName = userName;
        this.sex = sex;
        this.userTypeName = userTypeName;
    }
}
