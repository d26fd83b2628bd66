/*
 * Request that adds only an itemKey String to BaseRequest_TokenId_Talvonia.
 */
package com.talvonia.tryshopping.xsdkoperation.bean.youhuiquan;

import hyl.xreabam_operation_api.base.entity.BaseRequest_TokenId_Talvonia;

public class Request_cancel_duihuanquan extends BaseRequest_TokenId_Talvonia {
    public String itemKey;
}
