/*
 * Request tagged with ApiCode "Common/ValidPhone" that carries ucode and mcode strings, the same
 * two field names ForgetPwdRequest uses.
 */
package com.talvonia.tryshopping.entity.request.mine;

import com.talvonia.tryshopping.entity.request.common.BaseRequest;
import com.talvonia.tryshopping.util.constants.ApiCode;

@ApiCode("Common/ValidPhone")
public class ValidPhoneRequest extends BaseRequest {

    private String ucode;
    private String mcode;

    public ValidPhoneRequest(String ucode, String mcode) {
        this.ucode = ucode;
        this.mcode = mcode;
    }
}
