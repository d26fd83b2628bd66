/*
 * Carries a single vcode string next to what BaseResponse defines. It has a getter and a setter,
 * and it stays null until it is set.
 */
package com.talvonia.tryshopping.entity.response.mine;

import com.talvonia.tryshopping.entity.response.common.BaseResponse;

public class ValidPhoneResponse extends BaseResponse{

    public String getVcode() {
        return vcode;
    }

    public void setVcode(String vcode) {
        this.vcode = vcode;
    }

    private String vcode;

}
