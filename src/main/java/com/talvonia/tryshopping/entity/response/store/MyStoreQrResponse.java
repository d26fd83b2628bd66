/*
 * Returns the store's QR code as a URL string, read-only through its getter.
 */
package com.talvonia.tryshopping.entity.response.store;

import com.talvonia.tryshopping.entity.response.common.BaseResponse;

/**
 * 门店二维码
 */

public class MyStoreQrResponse extends BaseResponse {
    private String qrCodeUrl;

    public String getQrCodeUrl() {
        return qrCodeUrl;
    }
}
