package com.talvonia.tryshopping.entity.response.pay;

import com.talvonia.tryshopping.entity.response.common.BaseResponse;

public class AlipayCodeResponse extends BaseResponse {

    public String gid;
    public String qrCodeBase64;
}
