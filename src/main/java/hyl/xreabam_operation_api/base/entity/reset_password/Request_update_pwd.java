/*
 * Changes the password of the user behind the inherited token fields: it sends the old password,
 * the new one and the new one again, each hashed as the field notes describe.
 */
package hyl.xreabam_operation_api.base.entity.reset_password;

import hyl.xreabam_operation_api.base.entity.BaseRequest_TokenId_Talvonia;

public class Request_update_pwd extends BaseRequest_TokenId_Talvonia {
    /***
     * 旧登陆密码
     * 注：【加密规则】密码32位加密md5+sha1
     */
    public String loginWord;

    /***
     * 新登陆密码
     * 注：【加密规则】密码32位加密md5+sha1
     */
    public String newPassword;

    /***
     * 新登陆密码
     * 注：【加密规则】密码32位加密md5+sha1
     */
    public String rNewPassword;
}
