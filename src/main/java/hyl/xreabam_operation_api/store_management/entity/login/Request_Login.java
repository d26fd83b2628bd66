/*
 * Login request that adds a user code and password to the base XRequest.
 */
package hyl.xreabam_operation_api.store_management.entity.login;

import hyl.xsdk.sdk.api.operation.base.model.http.XRequest;

public class Request_Login extends XRequest {

    public String userCode, password;
}
