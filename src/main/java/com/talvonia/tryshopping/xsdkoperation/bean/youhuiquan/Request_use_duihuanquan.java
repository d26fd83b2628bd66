/*
 * Request that adds a couponSku and a couponId, both Strings, to BaseRequest_TokenId_Talvonia.
 */
package com.talvonia.tryshopping.xsdkoperation.bean.youhuiquan;

import hyl.xreabam_operation_api.base.entity.BaseRequest_TokenId_Talvonia;

public class Request_use_duihuanquan extends BaseRequest_TokenId_Talvonia {
    public String couponSku;
    public String couponId;
}
