/*
 * Request tagged with ApiCode "Common/UpdatePhone" that carries three strings, ucode, mcode and
 * vcode, set together by one constructor in that order.
 */
package com.talvonia.tryshopping.entity.request.mine;

import com.talvonia.tryshopping.entity.request.common.BaseRequest;
import com.talvonia.tryshopping.util.constants.ApiCode;

@ApiCode("Common/UpdatePhone")
public class UpdatePhoneRequest extends BaseRequest {

    private String ucode;
    private String mcode;
    private String vcode;

    public UpdatePhoneRequest(String ucode, String mcode, String vcode) {
        this.ucode = ucode;
        this.mcode = mcode;
        this.vcode = vcode;
    }
}
