/*
 * Request tagged with ApiCode "Common/ForgetPwd" that pairs a ucode with an mcode, both fixed at
 * construction.
 */
package com.talvonia.tryshopping.entity.request.mine;

import com.talvonia.tryshopping.entity.request.common.BaseRequest;
import com.talvonia.tryshopping.util.constants.ApiCode;

@ApiCode("Common/ForgetPwd")
public class ForgetPwdRequest extends BaseRequest {

    private String ucode;//	用户
    private String mcode;//	短信验证码

    public ForgetPwdRequest(String ucode, String mcode) {
        this.ucode = ucode;
        this.mcode = mcode;
    }
}
