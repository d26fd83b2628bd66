/*
 * Returns the user name and the 12-character dynamic code, which Request_reset_pwd later sends
 * back as vcode; the class also implements Serializable.
 */
package hyl.xreabam_operation_api.base.entity.to_find_forgot_pwd;

import hyl.xreabam_operation_api.base.entity.BaseResponse_Talvonia;

import java.io.Serializable;

public class Response_toFindForgotPWD extends BaseResponse_Talvonia implements Serializable {
    /**
     * 成功
     * {
     *     vcode:"320065215486", //：动态码(12位),
     *     ucode:"..."//：用户名,
     *}
     */

    public String ucode;
    public String vcode;

}
