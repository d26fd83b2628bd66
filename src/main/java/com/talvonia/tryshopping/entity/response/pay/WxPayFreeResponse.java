/*
 * Wraps one WXResponse under signInfo, read-only through its getter. The class also declares
 * Serializable.
 */
package com.talvonia.tryshopping.entity.response.pay;

import com.talvonia.tryshopping.entity.model.WXResponse;
import com.talvonia.tryshopping.entity.response.common.BaseResponse;

import java.io.Serializable;

public class WxPayFreeResponse extends BaseResponse implements Serializable {

    public WXResponse getSignInfo() {
        return signInfo;
    }


    private WXResponse signInfo;

}
