/*
 * Carries four read-only strings: qrCodeBase64, qrCode, orderStatus and gid. Each is exposed only
 * through a getter and is null until filled.
 */
package com.talvonia.tryshopping.entity.response.pay;

import com.talvonia.tryshopping.entity.response.common.BaseResponse;

public class PayWXCommonResponse extends BaseResponse {

    public String getQrCodeBase64() {
        return qrCodeBase64;
    }
    private String qrCodeBase64;
    private String qrCode;
    private String orderStatus;

    public String getQrCode() {
        return qrCode;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public String getGid() {
        return gid;
    }

    private String gid;

}
