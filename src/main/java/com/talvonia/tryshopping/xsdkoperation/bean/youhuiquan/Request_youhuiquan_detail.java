/*
 * Request that adds only the String couponId to BaseRequest_TokenId_Talvonia.
 */
package com.talvonia.tryshopping.xsdkoperation.bean.youhuiquan;

import hyl.xreabam_operation_api.base.entity.BaseRequest_TokenId_Talvonia;

public class Request_youhuiquan_detail extends BaseRequest_TokenId_Talvonia {
    public String couponId;
}
