/*
 * Starts the forgotten-password flow without a token, sending the user name and the SMS
 * verification code.
 */
package hyl.xreabam_operation_api.base.entity.to_find_forgot_pwd;

import hyl.xsdk.sdk.api.operation.base.model.http.XRequest;

public class Request_toFindForgotPWD extends XRequest{

    public String ucode; //：用户名,

    public String mcode; //：手机验证码

}
