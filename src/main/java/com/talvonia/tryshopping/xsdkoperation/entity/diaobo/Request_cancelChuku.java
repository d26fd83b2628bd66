/*
 * Cancel-outbound request: a remark and an outbound store ID, sent with the inherited token
 * fields.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.diaobo;

import hyl.xreabam_operation_api.base.entity.BaseRequest_TokenId_Talvonia;

/**
 * 调拨单详情 -取消出库
 */
public class Request_cancelChuku extends BaseRequest_TokenId_Talvonia {
    public String remark;
    public String whsOutId;

}
