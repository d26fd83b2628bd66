/*
 * Request tagged with ApiCode "Common/UpdatePassword" that carries a loginWord plus a new password
 * and its repeat.
 */
package com.talvonia.tryshopping.entity.request.mine;

import com.talvonia.tryshopping.entity.request.common.BaseRequest;
import com.talvonia.tryshopping.util.constants.ApiCode;

@ApiCode("Common/UpdatePassword")
public class UpdatePwdRequest extends BaseRequest {

    private String loginWord;// "loginWord": "",//登录账号验证字
    private String newPassword;// 新密码
    private String rNewPassword;// 确认新密码

    /**
     * The two new-password values are stored as given; this class does not check that they match.
     */
    public UpdatePwdRequest(String loginWord, String newPassword, String rNewPassword) {
        this.loginWord = loginWord;
        this.newPassword = newPassword;
        this.rNewPassword = rNewPassword;
    }
}
