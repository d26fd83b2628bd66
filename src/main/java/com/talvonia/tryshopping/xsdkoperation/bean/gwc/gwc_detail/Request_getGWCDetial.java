package com.talvonia.tryshopping.xsdkoperation.bean.gwc.gwc_detail;

import hyl.xreabam_operation_api.base.entity.BaseRequest_TokenId_Talvonia;

/**
 购物车接口
 来源参数名	参数名	可空      备注
 帐户信息      tokenId   否      用户凭据
 */
public class Request_getGWCDetial extends BaseRequest_TokenId_Talvonia {
    /**
     * The key of the cart to load. tokenId comes from the base request.
     */
    public String shopCartKey;// 6d516546a3fb467daaf7304aef885f70    d7f85f5da025d5655c2629ac63c7029c
}
