/*
 * Root request type that fills the inherited tokenId from the login session.
 */
package com.talvonia.tryshopping.entity.request.common;

import com.talvonia.tryshopping.util.LoginManager;

import hyl.xreabam_operation_api.base.entity.BaseRequest_TokenId_Talvonia;

public class BaseRequest extends BaseRequest_TokenId_Talvonia {
    /**
     * Reads LoginManager's session token at call time; none of the constructors here call it.
     */
    public void init() {
        super.tokenId = LoginManager.getSessionToken();
    }
}
