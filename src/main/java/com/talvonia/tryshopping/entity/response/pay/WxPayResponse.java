/*
 * Holds only qrCode and orderStatus as read-only strings, unlike the common reply, which adds
 * qrCodeBase64 and gid.
 */
package com.talvonia.tryshopping.entity.response.pay;

import com.talvonia.tryshopping.entity.response.common.BaseResponse;

public class WxPayResponse extends BaseResponse {


    public String getQrCode() {
        return qrCode;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    private String orderStatus;
    private String qrCode;
}
