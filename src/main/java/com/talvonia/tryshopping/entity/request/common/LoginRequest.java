/*
 * Login request for 'Common/Login' carrying mobile, loginWord and client details such as
 * appVersion, jpushRegId and appType.
 */
package com.talvonia.tryshopping.entity.request.common;

import com.talvonia.tryshopping.util.constants.ApiCode;

@ApiCode("Common/Login")
public class LoginRequest extends BaseRequest {
    /**
     * Fixed at "guide" by its initializer, and no constructor argument changes it.
     */
    private String loginType = "guide";
    private String mobile;
    private String loginWord;

    private String appVersion;
    private String jpushRegId;
    private String appType;

    public LoginRequest(String mobile, String loginWord, String appVersion, String jpushRegId, String appType) {
        this.mobile = mobile;
        this.loginWord = loginWord;
        this.appVersion = appVersion;
        this.jpushRegId = jpushRegId;
        this.appType = appType;
    }
}
