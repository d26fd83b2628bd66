/*
 * Adds four public strings to BaseResponse; three have getters, while qrCodeType can be reached
 * only as a field, and all are null until assigned.
 */
package com.talvonia.tryshopping.entity.response.mem;

import com.talvonia.tryshopping.entity.response.common.BaseResponse;

/**
 *查看会员二维码
 */
public class MemberCodeResponse extends BaseResponse {

    public String logoUrl;
    public String sn;
    public String qrCodeType;
    public String qrcodeUrl;

    public String getQrcodeUrl() {
        return qrcodeUrl;
    }

    public String getSn() {
        return sn;
    }

    public String getLogoUrl() {
        return logoUrl;
    }
}
