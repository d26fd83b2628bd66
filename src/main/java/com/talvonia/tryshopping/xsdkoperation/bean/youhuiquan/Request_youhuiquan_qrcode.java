/*
 * Request that adds only a couponId String to BaseRequest_TokenId_Talvonia, the same shape as
 * Request_youhuiquan_detail.
 */
package com.talvonia.tryshopping.xsdkoperation.bean.youhuiquan;

import hyl.xreabam_operation_api.base.entity.BaseRequest_TokenId_Talvonia;

public class Request_youhuiquan_qrcode extends BaseRequest_TokenId_Talvonia {
    public String couponId;
}
