/*
 * Exposes two code strings, ucode and vcode, for reading only; no method in this class assigns
 * them.
 */
package com.talvonia.tryshopping.entity.response;

import com.talvonia.tryshopping.entity.response.common.BaseResponse;

public class ForgetPwdResponse extends BaseResponse {

    private String ucode;
    private String vcode;

    public String getUcode() {
        return ucode;
    }

    public String getVcode() {
        return vcode;
    }
}
