package hyl.xreabam_operation_api.base.entity.reset_password;

import hyl.xsdk.sdk.api.operation.base.model.http.XRequest;

/**
 * {"passwd":"1","rpasswd":"1","ucode":"2","vcode":"1","timestamp":1473303226333}
 */
public class Request_reset_pwd extends XRequest {

    /**
     * 修改后的密码
     * 注：【加密规则】32位 max32 (密码32位加密md5+sha1)
     */
    public String passwd;

    /**
     * 确认修改后的密码
     * 注：【加密规则】32位 max32 (密码32位加密md5+sha1)
     */
    public String rpasswd;

    /**
     * 用户名
     */
    public String ucode;

    /**
     * 动态码(12位)
     */
    public String vcode;
}
