/*
 * Token-based request with an orderId, a status and a remark; status is a String here, not an int.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.caigou;

import hyl.xreabam_operation_api.base.entity.BaseRequest_TokenId_Talvonia;

public class Request_caigou_shouli extends BaseRequest_TokenId_Talvonia {

    public String orderId;//订单ID
    public String status;//状态
    public String remark;//备注
}
