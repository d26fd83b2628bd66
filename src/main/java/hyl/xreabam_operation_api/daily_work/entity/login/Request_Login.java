/*
 * Login request on XRequest, not the token base, sending userCode, password and appVersion.
 */
package hyl.xreabam_operation_api.daily_work.entity.login;

import hyl.xsdk.sdk.api.operation.base.model.http.XRequest;

public class Request_Login extends XRequest {

    public String userCode;
    public String password;
    public String appVersion;


}
