package com.talvonia.tryshopping.entity.response.pay;

import com.talvonia.tryshopping.entity.response.common.BaseResponse;

public class MarketPayResponse extends BaseResponse {

    public String gid;

    public String getGid() {
        return gid;
    }
}
