/*
 * Request tagged with ApiCode "Common/ResetPwd" that carries a password, its repeat, a ucode and a
 * vcode.
 */
package com.talvonia.tryshopping.entity.request.mine;

import com.talvonia.tryshopping.entity.request.common.BaseRequest;
import com.talvonia.tryshopping.util.constants.ApiCode;

@ApiCode("Common/ResetPwd")
public class RestPwdRequest extends BaseRequest {

    private String passwd;
    private String rpasswd;
    private String ucode;
    private String vcode;

    /**
     * Stores passwd and rpasswd without comparing them; this class has no equality check between
     * the two.
     */
    public RestPwdRequest(String passwd, String rpasswd, String ucode, String vcode) {
        this.passwd = passwd;
        this.rpasswd = rpasswd;
        this.ucode = ucode;
        this.vcode = vcode;
    }
}
